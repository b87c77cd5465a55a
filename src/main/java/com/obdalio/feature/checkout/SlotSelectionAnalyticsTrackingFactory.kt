/*
 * Creates a SlotSelectionAnalyticsScreenTracking for Koin, configured with a screen subtype that
 * the caller supplies as a parameter.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.analytics.SlotSelectionAnalyticsScreenTracking
import com.obdalio.services.checkout.analytics.CheckoutScreenSubType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SlotSelectionAnalyticsTrackingFactory {
    operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SlotSelectionAnalyticsScreenTracking {
        // Parameter 0 must be a CheckoutScreenSubType. Despite the variable name, it is passed
        // straight through as selectedScreenSubType.
        val checkoutInitializer = parameters.elementAt<CheckoutScreenSubType>(0, CheckoutScreenSubType::class)
        return SlotSelectionAnalyticsScreenTracking(
            selectedScreenSubType = checkoutInitializer,
        )
    }
}
