/*
 * Creates a CheckoutAnalytics for Koin, passing it the single dependency its constructor declares,
 * resolved by type from the given scope; parameters are ignored.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.analytics.CheckoutAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckoutAnalyticsFactory :
    Function2<Scope, ParametersHolder, CheckoutAnalytics> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): CheckoutAnalytics {
        return CheckoutAnalytics(
            scope.get()
        )
    }
}
