package com.obdalio.feature.checkout.confirmation.monitoring

import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.services.order.dto.OrderProduct

/**
 * Both arguments default, so a log built before the order id is known still sends orderId as an
 * empty string.
 */
class GetOrderConfirmationLogs(orderId: String = "", orderProductsResponse: List<OrderProduct> = listOf()) :
    CallResultMonitoring(
        screenName = ORDER_CONFIRMATION_SCREEN,
        component = CHECKOUT_COMPONENT,
        extraParameters = mapOf(
            ORDER_ID to orderId,
            PRODUCTS_IN_RESPONSE to orderProductsResponse
        ),
        successTag = GET_ORDER_CONFIRMATION_SUCCESS,
        errorTag = GET_ORDER_CONFIRMATION_ERROR
    )
