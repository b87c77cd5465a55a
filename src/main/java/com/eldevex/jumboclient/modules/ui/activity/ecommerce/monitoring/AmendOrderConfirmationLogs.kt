/*
 * Builds the monitoring record for an amend-order call on the order confirmation screen. It
 * attaches the order id and both the requested and returned product lists as attributes, together
 * with the amend success and error messages.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.monitoring

import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.services.order.dto.OrderProduct

class AmendOrderConfirmationLogs(
        orderId: String,
        orderProductsRequest: List<OrderProduct>,
        orderProductsResponse: List<OrderProduct>,
) : CallResultMonitoring(
        screen = ORDER_CONFIRMATION_SCREEN,
        component = AMEND_ORDER_COMPONENT,
        attributes = mapOf(
                "orderId" to orderId,
                "productsInRequest" to orderProductsRequest,
                "productsInResponse" to orderProductsResponse
        ),
        successMessage = AMEND_ORDER_SUCCESS,
        errorMessage = AMEND_ORDER_ERROR

)
