/*
 * Builds an OrderDetailsProcessor from the order repository and remote logger found in the Koin
 * scope; if either has no definition, Koin throws when resolving it.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.confirmation.processors.OrderDetailsProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderDetailsProcessorFactory : Function2<Scope, ParametersHolder, OrderDetailsProcessor> {
    override fun invoke(scope: Scope, it: ParametersHolder): OrderDetailsProcessor =
        OrderDetailsProcessor(
            orderRepository = scope.get(),
            remoteLogger = scope.get()
        )
}
