/*
 * Builds an OrderOverviewPagingSource from the OrderRepository and RemoteLogger that the calling
 * scope resolves, ignoring definition parameters.
 */
package com.obdalio.feature.orders

import com.obdalio.base.logger.RemoteLogger
import com.obdalio.feature.orders.overview.paging.OrderOverviewPagingSource
import com.obdalio.services.order.OrderRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderOverviewPagingSourceDefinition : Function2<Scope, ParametersHolder, OrderOverviewPagingSource> {
    /**
     * The arguments are passed by position, so their order must match the constructor's
     * parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): OrderOverviewPagingSource = OrderOverviewPagingSource(
        scope.get<OrderRepository>(),
        scope.get<RemoteLogger>()
    )
}
