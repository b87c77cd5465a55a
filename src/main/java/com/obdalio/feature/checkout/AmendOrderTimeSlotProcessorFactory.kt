/*
 * Builds an AmendOrderTimeSlotProcessor for Koin from an order repository and remote logger, each
 * resolved from the given scope by its constructor parameter type; passed parameters go unused.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.confirmation.processors.AmendOrderTimeSlotProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AmendOrderTimeSlotProcessorFactory : Function2<Scope, ParametersHolder, AmendOrderTimeSlotProcessor> {
    override fun invoke(scope: Scope, it: ParametersHolder): AmendOrderTimeSlotProcessor =
        AmendOrderTimeSlotProcessor(
            orderRepository = scope.get(),
            remoteLogger = scope.get()
        )
}
