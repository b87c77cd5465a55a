/*
 * Supplies a HomeDeliverySelectionAnalyticsScreenTracking for Koin. Each call returns a new
 * instance built with the no-argument constructor, so nothing is taken from the scope.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.analytics.HomeDeliverySelectionAnalyticsScreenTracking
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeDeliverySelectionAnalyticsTrackingFactory {
    operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): HomeDeliverySelectionAnalyticsScreenTracking {
        return HomeDeliverySelectionAnalyticsScreenTracking()
    }
}
