/*
 * Produces a PupStoreSelectionAnalyticsScreenTracking for Koin through its no-argument
 * constructor, so nothing is resolved from the scope and any supplied parameters are dropped.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.analytics.PupStoreSelectionAnalyticsScreenTracking
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PupStoreSelectionAnalyticsScreenTrackingFactory :
    Function2<Scope, ParametersHolder, PupStoreSelectionAnalyticsScreenTracking> {
    override fun invoke(scope: Scope, it: ParametersHolder): PupStoreSelectionAnalyticsScreenTracking =
        PupStoreSelectionAnalyticsScreenTracking()
}
