/*
 * Builds an OrderItemViewModel from an Order passed in by the caller and from the Android
 * Resources that Koin holds.
 */
package com.obdalio.feature.orders

import com.obdalio.feature.orders.overview.OrderItemViewModel
import com.obdalio.services.order.dto.Order
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderItemViewModelDefinition : Function2<Scope, ParametersHolder, OrderItemViewModel> {
    /**
     * The caller must pass the Order first, as in parametersOf(order); if it is missing or of
     * another type, resolution fails.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): OrderItemViewModel = OrderItemViewModel(
        order = params.elementAt(0, Order::class),
        resources = scope.androidContext().resources
    )
}
