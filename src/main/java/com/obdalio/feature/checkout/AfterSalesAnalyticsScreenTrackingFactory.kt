/*
 * Supplies Koin with a fresh AfterSalesAnalyticsScreenTracking each time the definition runs,
 * ignoring both the scope and any passed parameters, since the constructor takes none.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.analytics.AfterSalesAnalyticsScreenTracking
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AfterSalesAnalyticsScreenTrackingFactory :
    Function2<Scope, ParametersHolder, AfterSalesAnalyticsScreenTracking> {
    override fun invoke(scope: Scope, it: ParametersHolder): AfterSalesAnalyticsScreenTracking =
        AfterSalesAnalyticsScreenTracking()
}
