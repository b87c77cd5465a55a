/*
 * Creates the UX API environment override from the Android context, a fixed mobile API base domain
 * and an alternative-environment list parsed from an empty string.
 */
package com.obdalio

import com.obdalio.network.debug.EnvironmentOverride
import com.obdalio.network.debug.UxApiEnvironmentOverride
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UxApiEnvironmentOverrideDefinition : Function2<Scope, ParametersHolder, UxApiEnvironmentOverride> {
    /**
     * Mirrors the public gateway override definition, and only the base domain differs, so
     * NetworkSettings receives two overrides aimed at separate hosts.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UxApiEnvironmentOverride =
        UxApiEnvironmentOverride(
            context = scope.androidContext(),
            baseDomain = "mobileapi.grocer.example",
            alternativeEnvironments = EnvironmentOverride.parseAlternativeDomainString("")
        )
}
