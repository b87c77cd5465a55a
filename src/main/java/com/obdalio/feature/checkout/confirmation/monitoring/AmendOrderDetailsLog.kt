/*
 * Sets up CallResultMonitoring for previewing order amendments, recording the order ID and the
 * products involved.
 */
package com.obdalio.feature.checkout.confirmation.monitoring

import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.services.order.dto.OrderProduct

/**
 * Its success and error messages are inline literals rather than constants from
 * OrderConfirmationConstants.
 */
class AmendOrderDetailsLog(orderId: String, products: List<OrderProduct> = listOf()) :
    CallResultMonitoring(
        screen = "AmendOrder",
        component = AMEND_ORDER_COMPONENT,
        attributes = mapOf(ORDER_ID to orderId, "products" to products),
        successMessage = "PREVIEW_AMEND_ORDER_SUCCESS",
        errorMessage = "PREVIEW_AMEND_ORDER_ERROR"
    )
