/*
 * Sets up CallResultMonitoring for amending an order from the confirmation screen. It records the
 * products sent and the products received, along with the order, store and booking identifiers.
 */
package com.obdalio.feature.checkout.confirmation.monitoring

import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.services.order.dto.OrderProduct

/**
 * Only orderId is required. Omitted lists default to empty and omitted store or booking IDs to
 * empty strings, so all five keys are always in the map.
 */
class AmendOrderConfirmationLogs(
    orderId: String,
    orderProductsRequest: List<OrderProduct> = listOf(),
    orderProductsResponse: List<OrderProduct> = listOf(),
    storeId: String = "",
    bookingId: String = ""
) : CallResultMonitoring(
    screen = ORDER_CONFIRMATION_SCREEN,
    component = AMEND_ORDER_COMPONENT,
    attributes = mapOf(
        ORDER_ID to orderId,
        PRODUCTS_IN_REQUEST to orderProductsRequest,
        PRODUCTS_IN_RESPONSE to orderProductsResponse,
        "storeId" to storeId,
        "bookingId" to bookingId,
    ),
    successMessage = AMEND_ORDER_SUCCESS,
    errorMessage = AMEND_ORDER_ERROR
)
