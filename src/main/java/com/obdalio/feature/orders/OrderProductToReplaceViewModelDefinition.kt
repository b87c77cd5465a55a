/*
 * Builds an OrderProductToReplaceViewModel from three caller-supplied parameters: two Booleans
 * followed by an OrderProduct.
 */
package com.obdalio.feature.orders

import com.obdalio.feature.orders.details.sections.products.OrderProductToReplaceViewModel
import com.obdalio.services.order.dto.OrderProduct
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderProductToReplaceViewModelDefinition :
    Function2<Scope, ParametersHolder, OrderProductToReplaceViewModel> {
    // The third constructor argument keeps its default value.
    override fun invoke(scope: Scope, params: ParametersHolder): OrderProductToReplaceViewModel =
        OrderProductToReplaceViewModel(
            params.elementAt(0, Boolean::class),
            params.elementAt(1, Boolean::class),
            orderProduct = params.elementAt(2, OrderProduct::class)
        )
}
