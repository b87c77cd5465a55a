/*
 * Runs settings auto-discovery in the registry at startup, but only when debug is enabled;
 * otherwise create does nothing.
 */
package com.obdalio.startup.initializers

import android.content.Context
import androidx.startup.Initializer
import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.settings.registry.SettingsRegistry
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SettingsInitializer : Initializer<Unit>, KoinComponent {
    private val settingsRegistry: SettingsRegistry by inject()
    private val appVersionInfoProvider: AppVersionInfoProvider by inject()

    override fun create(context: Context) {
        if (appVersionInfoProvider.isDebugEnabled()) {
            settingsRegistry.autoDiscoverSettings()
        }
    }

    /**
     * Both injected fields resolve lazily from Koin on first access in create, so Koin must be
     * started before this step runs.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        KoinInitializer::class.java,
    )
}
