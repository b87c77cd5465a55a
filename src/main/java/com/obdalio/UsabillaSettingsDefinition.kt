/*
 * Returns a new UsabillaSettings on each invoke; it needs nothing from the Koin scope or the
 * parameters.
 */
package com.obdalio

import com.obdalio.settings.UsabillaSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UsabillaSettingsDefinition : Function2<Scope, ParametersHolder, UsabillaSettings> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UsabillaSettings = UsabillaSettings()
}
