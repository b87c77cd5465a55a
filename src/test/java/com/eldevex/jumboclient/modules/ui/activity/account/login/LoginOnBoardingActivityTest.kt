/*
 * Drives the login screen end to end. A bare host activity asks the injected MyJumboNavigation to
 * open login, and the intent it started becomes the real activity. The test types the credentials,
 * taps the login button and waits for the screen to finish. It then checks the result code, the
 * store id in the result intent and the first name the AccountDao now holds.
 */
package com.eldevex.jumboclient.modules.ui.activity.account.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.eldevex.jumboclient.application.ui.views.registrationview.JumboCredentialsInputView
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.legacy.ui.R
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.services.store.Store
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The older app's login screen as the current My Jumbo tab opens it (Navigator.navigateToLoginOnBoarding): the
 * credentials go to the backend through the older HTTP stack, and the screen closes with the user's home store.
 */
class LoginOnBoardingActivityTest : BackendTest() {

    @Test
    fun `logging in on the older login screen signs the user in and hands back the home store`() {
        val myJumbo = Robolectric.buildActivity(Activity::class.java).setup().get() // the tab's host
        GlobalContext.get().get<MyJumboNavigation>().navigateToLoginOnBoarding(myJumbo)
        // Taking the started intent from the host's shadow builds the screen with whatever extras
        // the navigation put in it.
        val intent = shadowOf(myJumbo).nextStartedActivity
        val screen = Robolectric.buildActivity(LoginOnBoardingActivity::class.java, intent).setup().get()

        val credentials = screen.findViewById<JumboCredentialsInputView>(R.id.credentials_input)!!
        screen.findViewById<EditText>(R.id.input_email)!!.setText("anna@example.com")
        // The password is typed through the credentials view's nested edit text rather than looked
        // up by id.
        credentials.passwordLayout.passwordTextInputEditText.setText("Welkom123")
        screen.findViewById<View>(R.id.login_button)!!.performClick()

        // The screen's texts are the failure message, so a wait that times out shows what the
        // screen displayed.
        assertTrue(Screen.texts(screen).toString(), Screen.waitUntil { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The ?. turns a missing store extra into null, so the assertion fails instead of
        // throwing.
        assertEquals("3001", shadowOf(screen).resultIntent.getParcelableExtra<Store>("extra_store")?.id)
        assertEquals("Anna", GlobalContext.get().get<AccountDao>().userFirstName)
    }
}
