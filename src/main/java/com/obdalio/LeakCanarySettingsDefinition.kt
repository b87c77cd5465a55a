/*
 * Assembles LeakCanarySettings from two collaborators resolved from the Koin scope, the
 * preferences and the synchronizer, so both types need registered definitions before this is
 * invoked.
 */
package com.obdalio

import com.obdalio.settings.LeakCanarySettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LeakCanarySettingsDefinition : Function2<Scope, ParametersHolder, LeakCanarySettings> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LeakCanarySettings = LeakCanarySettings(
        leakCanaryPreferences = scope.get(),
        leakCanarySynchronizer = scope.get()
    )
}
