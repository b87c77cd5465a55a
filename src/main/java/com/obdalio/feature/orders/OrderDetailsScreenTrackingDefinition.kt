/*
 * Creates OrderDetailsScreenTracking from the Android Resources of the context that was registered
 * with Koin.
 */
package com.obdalio.feature.orders

import com.obdalio.feature.orders.details.analytics.OrderDetailsScreenTracking
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderDetailsScreenTrackingDefinition : Function2<Scope, ParametersHolder, OrderDetailsScreenTracking> {
    /**
     * androidContext() throws if Koin was started without an Android context.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): OrderDetailsScreenTracking = OrderDetailsScreenTracking(
        scope.androidContext().resources
    )
}
