/*
 * Sets up CallResultMonitoring for the purchase call on the confirmation screen, recording the
 * order ID and its products.
 */
package com.obdalio.feature.checkout.confirmation.monitoring

import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.services.order.dto.OrderProduct

/**
 * The products go under the response-products key, and both arguments default to empty values.
 */
class PurchaseLogs(orderId: String = "", orderProducts: List<OrderProduct> = listOf()) : CallResultMonitoring(
    screen = ORDER_CONFIRMATION_SCREEN,
    component = CHECKOUT_COMPONENT,
    attributes = mapOf(
        ORDER_ID to orderId,
        PRODUCTS_IN_RESPONSE to orderProducts
    ),
    successMessage = PURCHASE_SUCCESS,
    errorMessage = PURCHASE_ERROR
)
