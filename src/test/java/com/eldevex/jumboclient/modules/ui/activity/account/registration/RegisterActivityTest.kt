package com.eldevex.jumboclient.modules.ui.activity.account.registration

import android.app.Activity
import android.view.View
import com.obdalio.legacy.ui.R
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J65, the older registration as My Jumbo opens it (Navigator.navigateToB2CRegistration): it starts on the credentials step. */
class RegisterActivityTest : BackendTest() {

    @Test
    fun `the older registration opens on its credentials step, with email and password fields`() {
        val myJumbo = Robolectric.buildActivity(Activity::class.java).setup().get() // the tab's host
        GlobalContext.get().get<MyJumboNavigation>().navigateToB2CRegistration(myJumbo)
        val screen = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(myJumbo).nextStartedActivity).setup().get()

        assertTrue(Screen.waitUntil {
            listOf(R.id.input_email, R.id.input_password).all { screen.findViewById<View>(it)?.isShown == true }
        })
    }
}
