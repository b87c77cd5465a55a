package com.eldevex.jumboclient.modules.ui.activity.myjumbo

import android.Manifest
import android.view.View
import com.obdalio.legacy.ui.R
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The legacy select-home-store screen the current app opens when no home store is known: it lists the stores. */
class SelectHomeStoreActivityTest : BackendTest() {

    @Test
    fun `searching by location without a position lists the stores of the backend`() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(SelectHomeStoreActivity::class.java, SelectHomeStoreActivity.getStartIntent(app)).setup().get()
        check(Screen.waitUntil { activity.findViewById<View>(R.id.store_location_button)?.isShown == true }) { "store screen not shown" }

        activity.findViewById<View>(R.id.store_location_button)!!.performClick()

        val names = listOf("Eindhoven Centrum", "Tilburg Spoorlaan") // the first rows of the stand-in's stores, as far as the screen shows
        assertTrue(Screen.texts(activity).toString(), Screen.waitUntil { Screen.texts(activity).containsAll(names) })
    }
}
