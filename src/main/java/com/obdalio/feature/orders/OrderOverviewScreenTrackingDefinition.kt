/*
 * Creates a new OrderOverviewScreenTracking with no dependencies each time Koin invokes this
 * definition.
 */
package com.obdalio.feature.orders

import com.obdalio.feature.orders.overview.analytics.OrderOverviewScreenTracking
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderOverviewScreenTrackingDefinition : Function2<Scope, ParametersHolder, OrderOverviewScreenTracking> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderOverviewScreenTracking = OrderOverviewScreenTracking()
}
