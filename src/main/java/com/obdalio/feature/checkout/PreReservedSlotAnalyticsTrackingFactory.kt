/*
 * Provides a PreReservedSlotAnalyticsScreenTracking for Koin. Each call builds a new instance with
 * its no-argument constructor and takes nothing from the scope.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.analytics.PreReservedSlotAnalyticsScreenTracking
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PreReservedSlotAnalyticsTrackingFactory {
    operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): PreReservedSlotAnalyticsScreenTracking {
        return PreReservedSlotAnalyticsScreenTracking()
    }
}
