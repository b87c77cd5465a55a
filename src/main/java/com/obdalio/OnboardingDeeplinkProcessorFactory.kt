/*
 * Builds an OnboardingDeeplinkProcessor for Koin whose only dependency is JumboSharedPreferences,
 * resolved from the calling scope.
 */
package com.obdalio

import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.deeplink.OnboardingDeeplinkProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnboardingDeeplinkProcessorFactory : Function2<Scope, ParametersHolder, OnboardingDeeplinkProcessor> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OnboardingDeeplinkProcessor {
        // JumboSharedPreferences is passed as sharedPreferences, and get throws if the scope
        // cannot supply it.
        return OnboardingDeeplinkProcessor(
            sharedPreferences = scope.get<JumboSharedPreferences>()
        )
    }
}
