/*
 * Gives Koin an OrderConfirmationAnalyticsScreenTracking built with no arguments; neither the
 * scope nor the parameters are consulted, and each invocation constructs a separate instance.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.confirmation.analytics.OrderConfirmationAnalyticsScreenTracking
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderConfirmationAnalyticsScreenTrackingFactory :
    Function2<Scope, ParametersHolder, OrderConfirmationAnalyticsScreenTracking> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): OrderConfirmationAnalyticsScreenTracking =
        OrderConfirmationAnalyticsScreenTracking()
}
