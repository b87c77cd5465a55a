/*
 * Creates a RegistrationDeeplinkProcessor for Koin, passing the HelloNavigation resolved from the
 * calling scope as its navigation.
 */
package com.obdalio

import com.obdalio.deeplink.RegistrationDeeplinkProcessor
import com.obdalio.onboarding.navigation.HelloNavigation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegistrationDeeplinkProcessorFactory : Function2<Scope, ParametersHolder, RegistrationDeeplinkProcessor> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RegistrationDeeplinkProcessor {
        // HelloNavigation is the only dependency, and if the scope lacks it, get throws and no
        // processor is made.
        return RegistrationDeeplinkProcessor(
            navigation = scope.get<HelloNavigation>()
        )
    }
}
