/*
 * Builds NetworkSettings from seven dependencies resolved from the scope: network config, both
 * environment overrides, account storage, authentication, an Android context and an
 * application-wide scope.
 */
package com.obdalio

import com.obdalio.settings.NetworkSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkSettingsDefinition : Function2<Scope, ParametersHolder, NetworkSettings> {
    /**
     * The two override arguments have the types produced by the UX API and public gateway override
     * definitions.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkSettings = NetworkSettings(
        networkConfig = scope.get(),
        uxApiEnvironmentOverride = scope.get(),
        publicGatewayEnvironmentOverride = scope.get(),
        accountDao = scope.get(),
        authenticationProvider = scope.get(),
        context = scope.get(),
        applicationScope = scope.get()
    )
}
