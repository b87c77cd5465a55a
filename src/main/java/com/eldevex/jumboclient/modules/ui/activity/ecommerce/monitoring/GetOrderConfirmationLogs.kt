/*
 * Builds the monitoring record for fetching an order confirmation under the checkout component.
 * Unlike the amend record, it carries only the order id and the returned products.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.monitoring

import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.services.order.dto.OrderProduct

class GetOrderConfirmationLogs(
    orderId: String,
    orderProductsResponse: List<OrderProduct>
): CallResultMonitoring(
    screen = ORDER_CONFIRMATION_SCREEN,
    component = CHECKOUT_COMPONENT,
    attributes = mapOf(
        "orderId" to orderId,
        "productsInResponse" to orderProductsResponse
    ),
    successMessage = GET_ORDER_CONFIRMATION_SUCCESS,
    errorMessage = GET_ORDER_CONFIRMATION_ERROR

)
