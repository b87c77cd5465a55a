/*
 * Builds a PlaceNewOrderProcessor by resolving its order repository and remote logger from the
 * Koin scope, passed as named arguments so their order does not matter; parameters are unused.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.confirmation.processors.PlaceNewOrderProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlaceNewOrderProcessorFactory : Function2<Scope, ParametersHolder, PlaceNewOrderProcessor> {
    override fun invoke(scope: Scope, it: ParametersHolder): PlaceNewOrderProcessor =
        PlaceNewOrderProcessor(
            orderRepository = scope.get(),
            remoteLogger = scope.get()
        )
}
