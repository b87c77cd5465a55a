/*
 * Builds LeakCanaryPreferences on the user settings manager that the Koin scope resolves; if no
 * definition exists for that type, resolution throws when invoke runs.
 */
package com.obdalio

import com.obdalio.settings.leakcanary.LeakCanaryPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LeakCanaryPreferencesDefinition : Function2<Scope, ParametersHolder, LeakCanaryPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LeakCanaryPreferences = LeakCanaryPreferences(
        userSettingsManager = scope.get()
    )
}
