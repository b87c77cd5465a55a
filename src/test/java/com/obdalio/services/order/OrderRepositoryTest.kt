package com.obdalio.services.order

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.deeplink.DeeplinkEntryActivity
import com.obdalio.services.order.dto.Order
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.startup.Taps
import com.obdalio.view.NavigationHomeActivity
import java.io.File
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import com.obdalio.libraries.l10n.R as JumboR

/** The order history and an order's details, as anna@example.com meets them from the home's orders button. */
class OrderRepositoryTest : BackendTest() {

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun Activity.view(predicate: (View) -> Boolean): View? = window.decorView.all().firstOrNull { it.isShown && predicate(it) }

    private fun Activity.viewWithText(text: String): View? = view { it is TextView && it.text?.toString() == text }

    /** The shell on its home, the one-time stamps sheet closed by its close button as the customer does. */
    private fun openHome(intent: Intent = NavigationHomeActivity.newIntent(RuntimeEnvironment.getApplication())): NavigationHomeActivity {
        koin<JumboSharedPreferences>().shouldShowOnboarding = false
        val home = Robolectric.buildActivity(NavigationHomeActivity::class.java, intent).setup().get()
        Taps.closeStampsSheet(home)
        Screen.pass(500)
        return home
    }

    @Test
    fun `the placed order is in the history from the home orders button, opens with its products and Extras link, and is cancelled there`() =
        Shell.withRemoteConfig("extras_order_detail_enabled" to "true") {
        Member.logIn()
        // an earlier order whose slot has come (ready for pickup), then the one placed now
        val ready = Member.placeOrder().id
        val now = System.currentTimeMillis()
        backend.state.orders.first { it["id"] == ready }["slotId"] = backend.state.slotId("3001", false, now - 3_600_000, now + 3_600_000)
        val placed = Member.placeOrder()
        val home = openHome()

        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { home.view { it.id == com.obdalio.myjumbo.R.id.bt_my_orders } != null })
        home.view { it.id == com.obdalio.myjumbo.R.id.bt_my_orders }!!.performClick()
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == com.obdalio.feature.orders.R.id.order_overview })
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { home.view { it.id == com.obdalio.feature.orders.R.id.tv_order_status } != null })
        Screen.screenshot(home, File("target/screens/j36-order-overview.png"))

        (home.view { it.id == com.obdalio.feature.orders.R.id.tv_order_status }!!.parent as View).performClick()
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == com.obdalio.feature.orders.R.id.order_details })
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).any { placed.id in it } })
        Screen.screenshot(home, File("target/screens/j36-order-details.png"))

        val cancel = home.getString(com.obdalio.libraries.l10n.R.string.cancel_order)
        // the Extra's section and the buttons sit below the order's sections: the customer scrolls down to them
        fun scrollTo(text: String) {
            val details = home.view { it.id == com.obdalio.feature.orders.R.id.details_recycler_view } as androidx.recyclerview.widget.RecyclerView
            for (position in 0 until details.adapter!!.itemCount) {
                if (home.viewWithText(text) != null) break
                details.scrollToPosition(position)
                Screen.pass(100)
            }
        }
        scrollTo("Extra's")
        // the Extra's link opens the Extras screen in the running shell, through the deep-link entry; Back, the details again
        Shell.tap(home, "Extra's")
        assertTrue(Member.nextScreen() is DeeplinkEntryActivity)
        assertSame(home, Member.nextScreen())
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == com.eldevex.jumboclient.R.id.jumbo_extras_points })
        Screen.pass(500)
        Screen.screenshot(home, File("target/screens/j36-extras.png"))
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == com.obdalio.feature.orders.R.id.order_details && Screen.texts(home).any { placed.id in it } })
        scrollTo(cancel)
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { home.viewWithText(cancel) != null })
        home.viewWithText(cancel)!!.performClick()
        Screen.pass(200)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(Screen.waitUntil { backend.state.orders.first { it["id"] == placed.id }["status"] == "CANCELLED" })
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == com.obdalio.feature.orders.R.id.order_overview })
        // each section headed once: the ready order under the open ones, the cancelled one under the finished ones
        val rows = listOf(JumboR.string.header_open_orders, JumboR.string.orders_label_orderStatusReadyToPickUp, JumboR.string.header_closed_orders,
            JumboR.string.orders_label_orderStatusCancelled).map { home.getString(it) }
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).filter { it in rows } == rows })
        Screen.pass(500) // the list's item animations end
        Screen.screenshot(home, File("target/screens/j36-cancelled.png"))
    }

    @Test
    fun `a link to an order that does not exist opens the details with an error, not a crash`() {
        Member.logIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("jumboapp://app.example/mijn-bestellingen?id=O-404"), RuntimeEnvironment.getApplication(),
            NavigationHomeActivity::class.java)
        val home = openHome(link)

        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == com.obdalio.feature.orders.R.id.order_details })
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { "Er ging iets mis" in Screen.texts(home) })
        Screen.screenshot(home, File("target/screens/j36-unknown-order.png"))
    }

    @Test
    fun `an order ready for pickup shows its barcode with the order number and is reused into the basket`() {
        Member.logIn()
        val placed = Member.placeOrder()
        // its slot has come: the stand-in holds it as ready for pickup
        val now = System.currentTimeMillis()
        val order = backend.state.orders.first { it["id"] == placed.id }
        order["slotId"] = backend.state.slotId("3001", false, now - 3_600_000, now + 3_600_000)
        try {
            pickUpReadyOrder(placed)
        } finally {
            backend.state.orders.remove(order) // the class's other tests share the stand-in: each finds only its own order
        }
    }

    private fun pickUpReadyOrder(placed: Order) {
        val home = openHome()
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { home.view { it.id == com.obdalio.myjumbo.R.id.bt_my_orders } != null })
        home.view { it.id == com.obdalio.myjumbo.R.id.bt_my_orders }!!.performClick()
        assertTrue(Screen.waitUntil { home.view { it.id == com.obdalio.feature.orders.R.id.tv_order_status } != null })
        (home.view { it.id == com.obdalio.feature.orders.R.id.tv_order_status }!!.parent as View).performClick()
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).any { placed.id in it } })
        val details = home.view { it.id == com.obdalio.feature.orders.R.id.details_recycler_view } as androidx.recyclerview.widget.RecyclerView
        fun scrollTo(text: String): View {
            for (position in 0 until details.adapter!!.itemCount) {
                if (home.viewWithText(text) != null) break
                details.scrollToPosition(position)
                Screen.pass(100)
            }
            return home.viewWithText(text) ?: throw AssertionError("no $text on ${Screen.texts(home)}")
        }
        Screen.screenshot(home, File("target/screens/j36-ready.png"))

        // the barcode to show at the pickup point: the order's number
        scrollTo("Toon barcode").performClick()
        val barcode = Member.nextScreen()
        assertTrue(Screen.waitUntil { placed.id in Screen.texts(barcode) })
        Screen.screenshot(barcode, File("target/screens/j36-barcode.png"))

        // reuse: the order's products listed again, one more put in the basket with its plus
        scrollTo(home.getString(com.obdalio.libraries.l10n.R.string.order_button_reuse_order)).performClick()
        val reuse = Member.nextScreen()
        assertTrue(Screen.texts(reuse).toString(), Screen.waitUntil { "Bananen" in Screen.texts(reuse) })
        // the price notice below the list, with its link to the price information
        assertTrue(Screen.texts(reuse).toString(), "Prijzen kunnen per winkel verschillen. Lees meer" in Screen.texts(reuse))
        Screen.screenshot(reuse, File("target/screens/j36-reuse.png"))
        // the row shows the basket's two (the app's basket kept them): one more, the quantity opened and its plus tapped
        com.obdalio.startup.Shell.tapIn(reuse, "Bananen", com.obdalio.uicomponent.R.id.tv_value)
        com.obdalio.startup.Shell.tapIn(reuse, "Bananen", com.obdalio.uicomponent.R.id.iv_plus)
        assertTrue(Screen.waitUntil { backend.state.basket.lines["P101"]?.quantity == 3 })
        Screen.screenshot(reuse, File("target/screens/j36-reuse-added.png"))
    }
}
