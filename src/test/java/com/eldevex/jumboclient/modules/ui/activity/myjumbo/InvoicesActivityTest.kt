package com.eldevex.jumboclient.modules.ui.activity.myjumbo

import android.app.Activity
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * J39, the older app's invoices screen as My Jumbo opens it (MyJumboNavigation.navigateToInvoices) for a business
 * user logged in the current way (Auth0): the older HTTP stack asks the backend for that user's invoices and shows them.
 */
class InvoicesActivityTest : BackendTest() {

    private fun openInvoices(): InvoicesActivity {
        val myJumbo = Robolectric.buildActivity(Activity::class.java).setup().get() // the tab's host
        GlobalContext.get().get<MyJumboNavigation>().navigateToInvoices(myJumbo)
        return Robolectric.buildActivity(InvoicesActivity::class.java, shadowOf(myJumbo).nextStartedActivity).setup().get()
    }

    @Test
    fun `a business user logged in the current way sees the invoice of the collected order`() {
        Member.logIn("inkoop@bakkerij.example")
        val invoices = openInvoices()

        assertTrue(Screen.texts(invoices).toString(), Screen.waitUntil { Screen.texts(invoices).any { "F-O-900" in it } })
        Screen.screenshot(invoices, File("target/screens/j39-invoices.png"))
    }
}
