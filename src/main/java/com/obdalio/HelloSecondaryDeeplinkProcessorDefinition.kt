/*
 * Creates a HelloSecondaryDeeplinkProcessor for Koin and hands it the navigation dependency that
 * scope.get() resolves by the declared type of the constructor parameter.
 */
package com.obdalio

import com.obdalio.deeplink.HelloSecondaryDeeplinkProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HelloSecondaryDeeplinkProcessorDefinition : Function2<Scope, ParametersHolder, HelloSecondaryDeeplinkProcessor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HelloSecondaryDeeplinkProcessor = HelloSecondaryDeeplinkProcessor(
        navigation = scope.get()
    )
}
