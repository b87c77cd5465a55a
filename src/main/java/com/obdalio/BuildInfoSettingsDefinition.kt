/*
 * Builds a BuildInfoSettings for Koin when invoked with a scope, resolving its build info provider
 * from that scope by type.
 */
package com.obdalio

import com.obdalio.settings.BuildInfoSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BuildInfoSettingsDefinition : Function2<Scope, ParametersHolder, BuildInfoSettings> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BuildInfoSettings = BuildInfoSettings(
        buildInfoProvider = scope.get()
    )
}
