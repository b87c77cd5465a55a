package com.obdalio.myjumbo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.LoginMenuActivity
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.legacy.ui.MainDirections
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.view.NavigationHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The older My Jumbo screen (nav destination myJumboMainFragment) for a visitor who is not logged in. */
class MyJumboMainFragmentTest : BackendTest() {

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun `logged out, it shows the logged-out page, whose login button opens the login menu`() {
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.get().get<JumboSharedPreferences>().shouldShowOnboarding = false
        val home = Robolectric.buildActivity(NavigationHomeActivity::class.java, NavigationHomeActivity.newIntent(app)).setup().get()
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
