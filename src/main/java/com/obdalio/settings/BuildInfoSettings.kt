/*
 * Registers a header and six read-only rows in the debug settings group, each showing one value
 * from the AppVersionInfoProvider.
 */
package com.obdalio.settings

import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.settings.dsl.SettingsBuilder
import com.obdalio.settings.registry.SettingsProvider
import com.obdalio.settings.registry.SettingsRegistry

/**
 * Shows the build the app runs from as read-only rows in the debug group.
 */
class BuildInfoSettings(
    private val buildInfoProvider: AppVersionInfoProvider
) : SettingsProvider {

    override fun registerSettings(registry: SettingsRegistry) {
        with(SettingsBuilder("debug", SettingsPriorities.BUILD_INFO, registry)) {
            header("Build info")
            static("Version", buildInfoProvider.version)
            // Rows take text, so the numeric build number is turned into its decimal string; the
            // other values are passed as the provider gives them.
            static("Build number", buildInfoProvider.buildNumber.toString())
            static("Flavor", buildInfoProvider.flavor)
            static("Build type", buildInfoProvider.type)
            static("Commit", buildInfoProvider.commit)
            static("CI build number", buildInfoProvider.ciBuildNumber)
        }
    }
}
