/*
 * Sets up CallResultMonitoring for fetching order details on the confirmation screen, recording
 * only the order ID.
 */
package com.obdalio.feature.checkout.confirmation.monitoring

import com.obdalio.network.core.CallResultMonitoring

/**
 * Unlike GetOrderConfirmationLogs, orderId has no default here.
 */
class OrderDetailsLog(orderId: String) : CallResultMonitoring(
    screen = ORDER_CONFIRMATION_SCREEN,
    component = CHECKOUT_COMPONENT,
    attributes = mapOf(ORDER_ID to orderId),
    successMessage = GET_ORDER_DETAILS_SUCCESS,
    errorMessage = GET_ORDER_DETAILS_ERROR
)
