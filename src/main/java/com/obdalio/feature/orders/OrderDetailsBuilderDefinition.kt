/*
 * Creates a new OrderDetailsBuilder with no dependencies on each call, and
 * OrderDetailsFactoryDefinition then resolves it from the scope.
 */
package com.obdalio.feature.orders

import com.obdalio.feature.orders.details.sections.OrderDetailsBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderDetailsBuilderDefinition : Function2<Scope, ParametersHolder, OrderDetailsBuilder> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderDetailsBuilder = OrderDetailsBuilder()
}
