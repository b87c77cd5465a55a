package com.eldevex.jumboclient.modules.ui.activity.myjumbo

import android.app.Activity
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The older app's invoices screen as My Jumbo opens it (MyJumboNavigation.navigateToInvoices) for a business
 * user logged in the current way (Auth0): the older HTTP stack asks the backend for that user's invoices and shows them.
 */
class InvoicesActivityTest : BackendTest() {

    private fun openInvoices(): InvoicesActivity {
        val myJumbo = Robolectric.buildActivity(Activity::class.java).setup().get() // the tab's host
        GlobalContext.get().get<MyJumboNavigation>().navigateToInvoices(myJumbo)
        return Robolectric.buildActivity(InvoicesActivity::class.java, shadowOf(myJumbo).nextStartedActivity).setup().get()
    }

    @Test
    fun `a business user logged in the current way sees the invoices of the collected orders and fetches one`() {
        Member.logIn("inkoop@bakkerij.example")
        val invoices = openInvoices()

        assertTrue(Screen.texts(invoices).toString(), Screen.waitUntil { Screen.texts(invoices).any { "F-O-900" in it } && Screen.texts(invoices).any { "F-O-880" in it } })
        Screen.screenshot(invoices, File("target/screens/j39-invoices.png"))
        // a tap on the second invoice hands its document to the download manager, which the stand-in serves
        Member.tap(invoices, " F-O-880")
        val downloads = shadowOf(invoices.getSystemService(android.app.DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(0))
        assertEquals("${backend.baseUrl}/v14/users/me/invoices/F-O-880.pdf", request.uri.toString())
        val document = java.net.URL(request.uri.toString()).openConnection().apply { request.requestHeaders.forEach { setRequestProperty(it.first, it.second) } }
        assertTrue(document.getInputStream().use { String(it.readBytes(), Charsets.ISO_8859_1) }.let { it.startsWith("%PDF") && "6 x " in it })
    }
}
