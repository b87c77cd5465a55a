/*
 * Both tests open the registration through openRegistration and then work its steps by view id.
 * The first test checks that the credentials fields are shown. The second passes the credentials
 * step, then submits the contact step without and then with a first name, watching whether the
 * address fragment appears.
 */
package com.eldevex.jumboclient.modules.ui.activity.account.registration

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboPasswordEditText
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountManualAddressFragment
import com.obdalio.legacy.ui.R
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell.view
import com.obdalio.startup.Taps
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The older registration as My Jumbo opens it (Navigator.navigateToB2CRegistration): it starts on the credentials step. */
class RegisterActivityTest : BackendTest() {

    @Test
    fun `the older registration opens on its credentials step, with email and password fields`() {
        val screen = openRegistration()

        assertTrue(Screen.waitUntil {
            // Each field must be shown, not merely present; a null from findViewById counts as not
            // shown.
            listOf(R.id.input_email, R.id.input_password).all { screen.findViewById<View>(it)?.isShown == true }
        })
    }

    @Test
    fun `the contact step does not move on without a first name, and does once it is filled in`() {
        val screen = openRegistration()
        screen.view<EditText>(R.id.input_email).setText("anna.nieuw@example.com")
        screen.view<JumboPasswordEditText>(R.id.input_password).passwordTextInputEditText.setText("Welkom123")
        screen.view<View>(R.id.register_credentials_button).performClick()

        screen.view<EditText>(R.id.input_surname).setText("Nieuw")
        screen.view<EditText>(R.id.input_phone_number).setText("0612345678")
        screen.view<View>(R.id.register_name_button).performClick()
        // This is a fixed pause rather than waitUntil, because the next check is that something
        // did not happen, so there is no condition to wait for.
        Screen.pass(500)
        // Taps.shown gives null while no AccountManualAddressFragment is shown, which must hold
        // while the first name is empty.
        assertNull("the address step came without a first name", Taps.shown<AccountManualAddressFragment>(screen))
        assertTrue("the contact step is gone", screen.findViewById<View>(R.id.input_name)?.isShown == true)

        screen.view<EditText>(R.id.input_name).setText("Anna")
        screen.view<View>(R.id.register_name_button).performClick()
        // Once the first name is typed, the same button must bring the address fragment within the
        // wait.
        assertTrue("no address step with all fields filled in", Screen.waitUntil { Taps.shown<AccountManualAddressFragment>(screen) != null })
    }

    /** Opens the registration as My Jumbo does: the tab's host asks for it, and the started intent builds the screen. */
    private fun openRegistration(): RegisterActivity {
        val myJumbo = Robolectric.buildActivity(Activity::class.java).setup().get() // the tab's host
        GlobalContext.get().get<MyJumboNavigation>().navigateToB2CRegistration(myJumbo)
        // The intent is read from the host's shadow, so the screen gets the same extras the
        // navigation gave it.
        return Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(myJumbo).nextStartedActivity).setup().get()
    }
}
