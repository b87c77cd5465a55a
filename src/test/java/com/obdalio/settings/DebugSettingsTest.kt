package com.obdalio.settings

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.obdalio.remoteconfig.FeatureToggleRepositoryShim
import com.obdalio.settings.data.domain.ListStringSettingsItem
import com.obdalio.settings.data.ui.SettingsContext
import com.obdalio.settings.registry.SettingsRegistry
import com.obdalio.startup.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/** J62 developer settings: the debug settings the app registers, and a feature toggle switched there. */
class DebugSettingsTest : BackendTest() {

    private val settingsContext = object : SettingsContext {
        override val context: Context get() = RuntimeEnvironment.getApplication()
        override fun startActivity(intent: Intent) = false
        override fun showToast(toastText: String) = Unit
        override fun startConfirmationDialog(title: Int, message: Int, confirmationListener: DialogInterface.OnClickListener?) = false
    }

    @Test
    fun `J62 the debug settings list the feature toggles, and switching one on turns the feature on`() {
        val koin = GlobalContext.get()
        // The test base is a release build: SettingsInitializer discovers the settings only in debug builds, so it is done
        // here as it does it there, and the toggles act on the shim that debug builds bind as the FeatureToggleRepository.
        val registry = koin.get<SettingsRegistry>()
        registry.autoDiscoverSettings()
        val items = registry.getVisibleSettingsItems(SettingsRegistry.DEBUG_SETTINGS_GROUP)
        assertTrue(items.map { it.title }.containsAll(listOf("Feature Toggles", "Advertisements", "Enable Customer Chat")))

        val ads = items.first { it.title == "Advertisements" } as ListStringSettingsItem
        assertEquals(listOf("Enabled", "Disabled"), ads.availableValues.drop(1))
        assertTrue(ads.availableValues[0].startsWith("Default ("))
        ads.listStringConfirmedListener!!.onValueConfirmed(1, "Enabled", settingsContext)
        assertTrue(koin.get<FeatureToggleRepositoryShim>().areAdsEnabled)
    }
}
