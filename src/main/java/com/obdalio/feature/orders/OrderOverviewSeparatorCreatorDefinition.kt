/*
 * Creates a new OrderOverviewSeparatorCreator with no dependencies each time Koin invokes this
 * definition, ignoring parameters.
 */
package com.obdalio.feature.orders

import com.obdalio.feature.orders.overview.paging.OrderOverviewSeparatorCreator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderOverviewSeparatorCreatorDefinition : Function2<Scope, ParametersHolder, OrderOverviewSeparatorCreator> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderOverviewSeparatorCreator = OrderOverviewSeparatorCreator()
}
