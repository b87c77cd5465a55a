/*
 * Supplies Koin with a CollapsibleProductsFactory built around the OrderNavigation that the
 * calling scope resolves.
 */
package com.obdalio.feature.orders

import com.obdalio.feature.orders.details.sections.products.CollapsibleProductsFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CollapsibleProductsFactoryDefinition : Function2<Scope, ParametersHolder, CollapsibleProductsFactory> {
    /**
     * Definition parameters are ignored here, so resolution fails if no OrderNavigation definition
     * can be reached from this scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CollapsibleProductsFactory = CollapsibleProductsFactory(
        scope.get<OrderNavigation>()
    )
}
