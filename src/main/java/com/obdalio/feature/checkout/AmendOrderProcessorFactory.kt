/*
 * Builds an AmendOrderProcessor for Koin by resolving its order repository, amend-order repository
 * and remote logger from the given scope; the parameter holder is ignored.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.confirmation.processors.AmendOrderProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AmendOrderProcessorFactory : Function2<Scope, ParametersHolder, AmendOrderProcessor> {
    override fun invoke(scope: Scope, it: ParametersHolder): AmendOrderProcessor =
        AmendOrderProcessor(
            orderRepository = scope.get(),
            amendOrderRepository = scope.get(),
            remoteLogger = scope.get()
        )
}
