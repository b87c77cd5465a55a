/*
 * Hands Koin a newly constructed PupHdSelectionAnalyticsScreenTracking that needs no dependencies,
 * so the scope and parameter holder passed to invoke are both ignored.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.analytics.PupHdSelectionAnalyticsScreenTracking
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PupHdSelectionAnalyticsScreenTrackingFactory :
    Function2<Scope, ParametersHolder, PupHdSelectionAnalyticsScreenTracking> {
    override fun invoke(scope: Scope, it: ParametersHolder): PupHdSelectionAnalyticsScreenTracking =
        PupHdSelectionAnalyticsScreenTracking()
}
