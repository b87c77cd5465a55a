/*
 * Builds an OrderDetailsFactory around the OrderDetailsBuilder that the calling scope resolves.
 */
package com.obdalio.feature.orders

import com.obdalio.feature.orders.details.sections.OrderDetailsBuilder
import com.obdalio.feature.orders.details.sections.OrderDetailsFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderDetailsFactoryDefinition : Function2<Scope, ParametersHolder, OrderDetailsFactory> {
    /**
     * OrderDetailsBuilderDefinition provides this builder, so both need to be reachable from the
     * same scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): OrderDetailsFactory = OrderDetailsFactory(
        scope.get<OrderDetailsBuilder>()
    )
}
