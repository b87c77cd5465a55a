/*
 * Drives the consent banner end to end in a Robolectric activity. Each test turns off onboarding
 * through shared preferences and waits until the OneTrust object from Koin reports a successful
 * initialization. It then builds the home activity and polls until the banner fragment, found by
 * its tag, is resumed. The first test checks the banner title, clicks accept-all, and expects the
 * fragment gone and tracking consent granted. The second opens the preference centre, forces a
 * garbage collection, and checks that saving the latest dialog closes the banner.
 */
package com.obdalio.onetrust.banner

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.onetrust.OneTrust
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.view.NavigationHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.lang.ref.WeakReference

/** Cookie consent: once OneTrust is ready the native shell shows its banner; accepting all gives tracking consent. */
class OneTrustBannerBottomSheetDialogFragmentTest : BackendTest() {

    /**
     * Looks the banner up by its fragment tag on every call rather than keeping a reference, so a
     * null result after dismissal is what shows the banner has closed.
     */
    private fun banner(activity: NavigationHomeActivity) =
        activity.supportFragmentManager.findFragmentByTag("OT_Banner") as? OneTrustBannerBottomSheetDialogFragment

    @Test
    fun `the banner appears once OneTrust is ready, and accepting all gives tracking consent`() {
        val koin = GlobalContext.get()
        // Set before the activity is built below, so the home activity starts with onboarding
        // marked as not to be shown.
        koin.get<JumboSharedPreferences>().shouldShowOnboarding = false
        val oneTrust = koin.get<OneTrust>()
        assertTrue(Screen.waitUntil { oneTrust.initializationSucceed }) // started by the app's initializer
        // Consent starts out not given, so the later true assertion can only come from the
        // accept-all click.
        assertFalse(oneTrust.isTrackingProfilingConsented)

        val activity = Robolectric.buildActivity(NavigationHomeActivity::class.java,
            NavigationHomeActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        // Waits for isResumed rather than mere presence, because the dialog and its views are read
        // right after.
        assertTrue(Screen.waitUntil { banner(activity)?.isResumed == true })
        val dialog = banner(activity)!!.requireDialog()
        assertEquals("Wij gebruiken cookies", dialog.findViewById<TextView>(com.obdalio.onetrust.R.id.tv_banner_title)!!.text.toString())

        dialog.findViewById<View>(com.obdalio.onetrust.R.id.bt_accept_all)!!.performClick()
        // The fragment leaving the manager is the sign of dismissal, and consent is checked only
        // after that.
        assertTrue(Screen.waitUntil { banner(activity) == null })
        assertTrue(oneTrust.isTrackingProfilingConsented)
    }

    @Test
    fun `saving the preference centre opened from the banner closes the banner`() {
        GlobalContext.get().get<JumboSharedPreferences>().shouldShowOnboarding = false
        assertTrue(Screen.waitUntil { GlobalContext.get().get<OneTrust>().initializationSucceed })
        val activity = Robolectric.buildActivity(NavigationHomeActivity::class.java,
            NavigationHomeActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        assertTrue(Screen.waitUntil { banner(activity)?.isResumed == true })
        banner(activity)!!.requireDialog().findViewById<View>(com.obdalio.onetrust.R.id.bt_change_preferences)!!.performClick()
        // the garbage collector runs while the user makes their choices
        val probe = WeakReference(Any())
        // A fresh object with no other reference is only weakly held, so once it is cleared at
        // least one collection has run, and anything held only weakly meanwhile is gone before the
        // save click.
        while (probe.get() != null) System.gc()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Saving in the preference dialog must still reach the banner and close it after that
        // collection.
        assertTrue(Screen.waitUntil { banner(activity) == null })
    }
}
