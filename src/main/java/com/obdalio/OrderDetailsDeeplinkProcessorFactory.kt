/*
 * Produces an OrderDetailsDeeplinkProcessor for Koin, wiring in the OrderNavigation found in the
 * calling scope.
 */
package com.obdalio

import com.obdalio.deeplink.orders.OrderDetailsDeeplinkProcessor
import com.obdalio.feature.orders.OrderNavigation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderDetailsDeeplinkProcessorFactory : Function2<Scope, ParametersHolder, OrderDetailsDeeplinkProcessor> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OrderDetailsDeeplinkProcessor {
        // Every invoke constructs a new processor around whichever OrderNavigation instance the
        // scope returns.
        return OrderDetailsDeeplinkProcessor(
            orderNavigation = scope.get<OrderNavigation>(),
        )
    }
}
