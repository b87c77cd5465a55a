package com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.obdalio.deeplink.DeeplinkEntryActivity
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.startup.Shell.box
import com.obdalio.startup.Shell.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import com.obdalio.legacy.ui.R as AppR

/** The select-products screen a campaign's shopping-list link opens: the linked products, the required ones pre-checked, added to the basket. */
class SelectProductsFragmentTest : BackendTest() {

    @Test
    fun `a campaign link shows its products to choose under its title, and the add puts the checked ones into the basket`() {
        val home = Shell.open()
        val data = """[{"id":"P101","quantity":2,"unit":0,"optional":false},{"id":"P102","quantity":1,"unit":0,"optional":true}]"""
        val link = "https://www.shop.example/shoppinglist/fruit/add?title=${Uri.encode("Fruit van de week")}&data=${Uri.encode(data)}"
        // a mail or browser hands the link on: the deep-link entry forwards it to the running shell
        RuntimeEnvironment.getApplication().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))
            .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        assertTrue(Member.nextScreen() is DeeplinkEntryActivity)
        assertSame(home, Member.nextScreen())
        val add = home.getString(com.obdalio.libraries.l10n.R.string.select_ingredients_button_label)
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil {
            Screen.texts(home).containsAll(listOf("Fruit van de week", "Kies producten", "Bananen", "2x", "Elstar appels", "1x", add))
        })
        Screen.pass(500)
        Shell.shot(home, "j30-select-products")
        // a row holds its checkbox beside its title, and the add button covers no row
        val label = Shell.view(home) { it is TextView && it.text.toString() == "Elstar appels" }!!
        val title = label.box()
        val checkbox = generateSequence(label) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(AppR.id.product_checkbox) }.box()
        assertTrue("$checkbox, $title", checkbox.right <= title.left && checkbox.top < title.bottom && title.top < checkbox.bottom)
        assertTrue(title.bottom <= home.view<View>(AppR.id.add_selected_products).box().top)

        Shell.tapIn(home, "Elstar appels", AppR.id.product_checkbox) // the optional one checked too
        Shell.tap(home, add)
        assertTrue(Screen.waitUntil { backend.state.basket.lines.size == 2 })
        assertEquals(mapOf("P101" to 2, "P102" to 1), backend.state.basket.lines.mapValues { it.value.quantity })
    }
}
