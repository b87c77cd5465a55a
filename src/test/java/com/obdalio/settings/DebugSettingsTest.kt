/*
 * The test loads a debug-typed version provider into Koin and runs settings discovery. It then
 * starts the home activity, taps the settings entry on Hello, and waits for navigation to the
 * settings fragment and a filled list. Next it scrolls to the Advertisements item, opens its
 * dialog, picks the second choice and confirms it. Finally it reads the toggle back from
 * FeatureToggleRepositoryShim. Each wait lets the main looper process navigation, layout or the
 * dialog before the next view is looked up, so the steps depend on this order.
 */
package com.obdalio.settings

import android.app.AlertDialog
import android.os.SystemClock
import android.widget.ListView
import com.obdalio.AppVersionInfo
import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.remoteconfig.FeatureToggleRepositoryShim
import com.obdalio.settings.data.provider.SettingsItemInfoProvider
import com.obdalio.settings.registry.SettingsRegistry
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.view.NavigationHomeActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Developer settings in a debug build: opened from Hello's settings icon, a feature toggle switched there. */
class DebugSettingsTest : BackendTest() {

    @Test
    fun `the debug settings open from Hello, and switching the ads toggle on there turns ads on`() {
        val koin = GlobalContext.get()
        // a debug build: its version info says so, and its settings initializer has discovered the settings
        val release = AppVersionInfo()
        // This is loaded before settings discovery and before the activity is built, so lookups of
        // AppVersionInfoProvider from then on can receive the debug one.
        loadKoinModules(module {
            single<AppVersionInfoProvider> {
                object : AppVersionInfoProvider {
                    override val version = release.version
                    override val flavor = release.flavor
                    override val type = "debug"
                    override val buildNumber = release.buildNumber
                    override val commit = release.commit
                    override val ciBuildNumber = release.ciBuildNumber
                    override val isProductionVersion = release.isProductionVersion
                }
            }
        })
        // Discovery runs only after the debug provider is in place, and it fills the registry that
        // the settings list is built from.
        koin.get<SettingsRegistry>().autoDiscoverSettings()

        val app = RuntimeEnvironment.getApplication()
        // setup takes the activity through create, start and resume, so Hello is on screen before
        // the tap.
        val home = Robolectric.buildActivity(NavigationHomeActivity::class.java, NavigationHomeActivity.newIntent(app)).setup().get()
        Screen.waitUntil { SystemClock.elapsedRealtime() > 1_000 } // Hello's buttons take taps after half a second
        Member.tap(home, app.getString(com.obdalio.libraries.l10n.R.string.onboarding_settings_desc))
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == com.obdalio.legacy.ui.R.id.settingsFragment })
        // The !! fails at once if the settings screen has no list view.
        val list = home.findViewById<ListView>(android.R.id.list)!!
        assertTrue(Screen.waitUntil { list.count > 0 })
        Screen.screenshot(home, File("target/screens/j62-settings.png"))
        // scrolled down to the feature toggles, the ads toggle is tapped
        val ads = (0 until list.count).first { (list.adapter.getItem(it) as SettingsItemInfoProvider).title == "Advertisements" }
        // setSelection scrolls the item into view, and the wait for its text ensures the row is
        // laid out before getChildAt uses it.
        list.setSelection(ads)
        assertTrue(Screen.waitUntil { "Advertisements" in Screen.texts(home) })
        Screen.screenshot(home, File("target/screens/j62-settings-toggles.png"))
        // getChildAt counts only rows that are laid out, so the adapter position is shifted by
        // firstVisiblePosition.
        list.performItemClick(list.getChildAt(ads - list.firstVisiblePosition), ads, ads.toLong())
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        // performItemClick marks the choice in the dialog, and the positive button then confirms
        // it.
        choice.listView.performItemClick(choice.listView.getChildAt(1), 1, 1L) // "Enabled"
        choice.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // This gives the main looper time to apply the choice before the toggle is read.
        Screen.pass(200)
        assertTrue(koin.get<FeatureToggleRepositoryShim>().areAdsEnabled)
    }
}
