/*
 * Runs a customer's trip through the store finder on the member home, in order: it opens the map
 * and applies the bakery filter, switches to the list, searches a known town and then an unknown
 * one. Robolectric starts no activity on its own, so the filter and search screens are built by
 * hand from the intents the home started. Their results are handed back to the home before the
 * next step. The tapId and waitForText helpers poll the screen first and fail with its visible
 * texts.
 */
package com.obdalio.more

import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.obdalio.startup.BackendTest
import com.obdalio.startup.MapsHost
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.view.NavigationHomeActivity
import java.io.File
import java.util.Locale
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The store finder as a customer opens it from the service screen of the shell's home. */
class StoreFinderJobTest : BackendTest() {

    /**
     * Clicks the view only once it is found and shown, then lets 500 ms pass so the click's
     * effects land before the next step.
     */
    private fun NavigationHomeActivity.tapId(id: Int) {
        var view: View? = null
        // The lambda reassigns view on every poll, so the click goes to the view from the last,
        // successful check.
        assertTrue("view not shown: ${Screen.texts(this)}", Screen.waitUntil { view = findViewById(id); view?.isShown == true })
        view!!.performClick()
        Screen.pass(500)
    }

    private fun NavigationHomeActivity.waitForText(text: String) =
        assertTrue("'$text' not shown: ${Screen.texts(this)}", Screen.waitUntil { text in Screen.texts(this) })

    /** Searches [place] in the search screen the toolbar opens; the device's geocoder knows it at [address] or not at all. */
    private fun NavigationHomeActivity.search(place: String, address: Address?) {
        // listOfNotNull turns a null address into an empty result list, so the geocoder finds no
        // place at all.
        shadowOf(GlobalContext.get().get<Geocoder>()).setFromLocation(listOfNotNull(address))
        tapId(R.id.menu_app_bar_search)
        // Peek leaves the started entry in the shadow's queue.
        val started = shadowOf(this).peekNextStartedActivityForResult().intent
        val search = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().get()
        search.findViewById<EditText>(R.id.search_edt_item_name)!!.apply {
            setText(place)
            // The Enter key-up submits the typed place.
            onKeyUp(KeyEvent.KEYCODE_ENTER, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }
        // Hands the search screen's result back to the home, as if that screen had finished.
        shadowOf(this).receiveResult(started, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        Screen.pass(1_000)
    }

    @Test
    fun `the store finder filters and lists stores, searches a town and opens a store`() {
        MapsHost.install()
        val home = Member.openMemberHome()
        home.tapId(R.id.bt_service)
        home.tapId(R.id.btn_storefinder)
        home.waitForText("Eindhoven Centrum") // the map opens on the home store
        Shell.shot(home, "j55-map")

        home.tapId(R.id.filter_button) // a filter for the stores with a bakery
        val started = shadowOf(home).nextStartedActivityForResult
        val filters = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get()
        Shell.shot(filters, "j55-filters")
        Shell.tapRow(filters, "bakkerij")
        // The filter screen sets its result asynchronously, and it must exist before it is
        // delivered.
        assertTrue(Screen.waitUntil { shadowOf(filters).resultIntent != null })
        shadowOf(home).receiveResult(started.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        Shell.tap(home, "Lijst")
        home.waitForText("Tilburg Spoorlaan")
        // The filter has taken effect only if a store outside the bakery filter is gone from the
        // list.
        assertTrue("Ophaalpunt Best" !in Screen.texts(home))
        Shell.shot(home, "j55-list")

        home.search("Tilburg", Address(Locale("nl", "NL")).apply { latitude = 51.56; longitude = 5.09; locality = "Tilburg"; setAddressLine(0, "Tilburg") })
        // The check passes only if Tilburg Spoorlaan is present (indexOf is not -1) and lies above
        // Eindhoven Centrum.
        assertTrue(Screen.waitUntil { Screen.texts(home).indexOf("Tilburg Spoorlaan") in 0 until Screen.texts(home).indexOf("Eindhoven Centrum") })
        Shell.shot(home, "j55-tilburg")

        Shell.tapRow(home, "Tilburg Spoorlaan")
        home.waitForText("Bel 013-7654321")
        Shell.shot(home, "j55-detail")

        home.search("Nergenshuizen", null) // the map says it found no such place
        // A root view other than the activity's decor view means the text sits in a separate
        // window, the dialog captured next.
        assertTrue(Screen.waitUntil { Shell.view(home) { it is TextView && "Nergenshuizen" in it.text && it.rootView != home.window.decorView } != null })
        Screen.screenshot(ShadowDialog.getLatestDialog().window!!.decorView, File("target/screens/j55-unknown.png"))
    }
}
