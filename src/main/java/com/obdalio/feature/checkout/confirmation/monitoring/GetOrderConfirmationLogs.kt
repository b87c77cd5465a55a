/*
 * Sets up CallResultMonitoring for fetching an order confirmation during checkout, recording the
 * order ID and the products returned.
 */
package com.obdalio.feature.checkout.confirmation.monitoring

import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.services.order.dto.OrderProduct

/**
 * Both arguments are optional. When omitted, the attributes hold an empty string and an empty list
 * instead of leaving the keys out.
 */
class GetOrderConfirmationLogs(orderId: String = "", orderProductsResponse: List<OrderProduct> = listOf()) :
    CallResultMonitoring(
        screen = ORDER_CONFIRMATION_SCREEN,
        component = CHECKOUT_COMPONENT,
        attributes = mapOf(
            ORDER_ID to orderId,
            PRODUCTS_IN_RESPONSE to orderProductsResponse
        ),
        successMessage = GET_ORDER_CONFIRMATION_SUCCESS,
        errorMessage = GET_ORDER_CONFIRMATION_ERROR
    )
