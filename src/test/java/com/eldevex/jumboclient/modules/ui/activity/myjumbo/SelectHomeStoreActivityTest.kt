package com.eldevex.jumboclient.modules.ui.activity.myjumbo

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import com.obdalio.legacy.ui.R
import com.obdalio.network.core.CallResult
import com.obdalio.services.store.manager.StoreFinderManager
import com.obdalio.services.store.manager.StoreFinderManagerImpl
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import java.io.File
import java.io.IOException
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The legacy select-home-store screen the current app opens when a member has no home store: it asks with worded
 * buttons, lists the stores of the backend by location, each row beside its Kies, and Kies makes that store the home store.
 */
class SelectHomeStoreActivityTest : BackendTest() {

    /** Types [town] into the search box and presses enter, as she does once the box's focus has moved the intro away. */
    private fun searchTown(activity: SelectHomeStoreActivity, town: String) {
        val box = activity.findViewById<TextView>(R.id.search_box_find_homestore)!!.apply { requestFocus() }
        Screen.pass(1_000)
        box.apply { setText(town) }.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    @Test
    fun `a member without a home store is asked for one at the start and chooses a store by location`() {
        val anna = backend.state.users.first { it.email == "anna@example.com" }
        anna.profile.remove("store")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Member.logIn()
        Shell.open()
        val activity = Member.nextScreen() as SelectHomeStoreActivity
        check(Screen.waitUntil { activity.findViewById<View>(R.id.store_location_button)?.isShown == true }) { "store screen not shown" }
        assertEquals("Overslaan", activity.findViewById<TextView>(R.id.btn_skip)!!.text.toString())
        Screen.screenshot(activity, File("target/screens/j65-select-home-store-ask.png"))

        // a town the device's geocoder does not know: the empty result says so, with no wordless button
        shadowOf(GlobalContext.get().get<Geocoder>()).setFromLocation(emptyList())
        searchTown(activity, "Nergenshuizen")
        assertTrue(Screen.texts(activity).toString(), Screen.waitUntil { "Geen winkels gevonden voor \"Nergenshuizen\"" in Screen.texts(activity) })
        Screen.screenshot(activity, File("target/screens/j65-select-home-store-none.png"))
        assertEquals(null, Shell.view(activity) { it is Button && it.text.isNullOrBlank() })

        activity.findViewById<View>(R.id.store_location_button)!!.performClick()

        val names = listOf("Eindhoven Centrum", "Tilburg Spoorlaan") // the first rows of the stand-in's stores, as far as the screen shows
        assertTrue(Screen.texts(activity).toString(), Screen.waitUntil { Screen.texts(activity).containsAll(names) })
        Screen.screenshot(activity, File("target/screens/j65-select-home-store.png"))
        val list = activity.findViewById<ListView>(R.id.store_list)!!
        val tilburg = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.txt_store_name)?.text == "Tilburg Spoorlaan" }
        val choose = tilburg.findViewById<TextView>(R.id.select_button)!!
        assertEquals("Kies", choose.text.toString())
        assertTrue(choose.left > tilburg.findViewById<View>(R.id.txt_store_address)!!.right) // beside the address, not over it
        // a finger on Kies: the row takes the tap
        val x = choose.left + choose.width / 2f
        val y = choose.top + choose.height / 2f
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { tilburg.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
        assertTrue(Screen.waitUntil { "Tilburg" in "${anna.profile["store"]}" })
    }

    @Test
    fun `a town lookup that fails shows the error state, and its retry searches again`() {
        backend.state.users.first { it.email == "anna@example.com" }.profile.remove("store")
        // the app's own manager turns a failed geocoding into no address: this one answers the first lookup with an error
        var failures = 1
        loadKoinModules(module {
            single<StoreFinderManager> {
                val stores = StoreFinderManagerImpl(get(), get())
                object : StoreFinderManager by stores {
                    override suspend fun queryLocation(query: String) =
                        if (failures-- > 0) CallResult.Failure(IOException("no connection")) else stores.queryLocation(query)
                }
            }
        })
        val tilburg = Address(Locale("nl", "NL")).apply { latitude = 51.56; longitude = 5.08; locality = "Tilburg" }
        shadowOf(GlobalContext.get().get<Geocoder>()).setFromLocation(listOf(tilburg))
        Member.logIn()
        Shell.open()
        val activity = Member.nextScreen() as SelectHomeStoreActivity
        searchTown(activity, "Tilburg")
        assertTrue(Screen.texts(activity).toString(), Screen.waitUntil { Shell.shows(activity, "Opnieuw proberen") })
        Screen.screenshot(activity, File("target/screens/j65-select-home-store-error.png"))

        Shell.tap(activity, "Opnieuw proberen")
        assertTrue(Screen.texts(activity).toString(), Screen.waitUntil { Shell.shows(activity, "Tilburg Spoorlaan") })
        Screen.screenshot(activity, File("target/screens/j65-select-home-store-retried.png"))
    }
}
