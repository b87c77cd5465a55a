/*
 * Creates the public gateway environment override from the Android context, a fixed base domain
 * and an alternative-environment list parsed from an empty string.
 */
package com.obdalio

import com.obdalio.network.debug.EnvironmentOverride
import com.obdalio.network.debug.PublicGatewayEnvironmentOverride
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PublicGatewayEnvironmentOverrideDefinition : Function2<Scope, ParametersHolder, PublicGatewayEnvironmentOverride> {
    /**
     * androidContext() throws if Koin was started without an Android context; the UX API override
     * definition follows the same pattern with another base domain.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PublicGatewayEnvironmentOverride =
        PublicGatewayEnvironmentOverride(
            context = scope.androidContext(),
            baseDomain = "www.grocer.example",
            alternativeEnvironments = EnvironmentOverride.parseAlternativeDomainString("")
        )
}
