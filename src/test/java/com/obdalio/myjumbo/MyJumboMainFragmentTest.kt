package com.obdalio.myjumbo

import androidx.lifecycle.Lifecycle
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.LoginMenuActivity
import com.obdalio.legacy.ui.MainDirections
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.startup.Taps.all
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The older My Jumbo screen (nav destination myJumboMainFragment) for a visitor who is not logged in. */
class MyJumboMainFragmentTest : BackendTest() {

    @Test
    fun `logged out, it shows the logged-out page, whose login button opens the login menu`() {
        val app = RuntimeEnvironment.getApplication()
        val home = Shell.open()
        // the destination stands in the My Jumbo graph (nav_my_jumbo), which the app opens by its global action
        home.navController.navigate(MainDirections.actionGlobalGoToMyJumbo())
        home.navController.navigate(R.id.myJumboMainFragment)

        var loggedOut: MyJumboLoggedOutFragment? = null
        assertTrue(Screen.waitUntil {
            loggedOut = home.supportFragmentManager.all().filterIsInstance<MyJumboLoggedOutFragment>().firstOrNull()
            loggedOut?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true
        })
        assertTrue(loggedOut!!.parentFragment is MyJumboMainFragment)
        while (shadowOf(app).nextStartedActivity != null) Unit

        loggedOut!!.requireView().findViewById<android.view.View>(R.id.btn_login_register)!!.performClick()
        assertEquals(LoginMenuActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
