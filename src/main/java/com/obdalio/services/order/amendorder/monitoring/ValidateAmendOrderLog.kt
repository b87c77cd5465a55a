/*
 * Monitoring descriptor for the validate-amend-order call; unlike the preview log, it attaches
 * only the order id.
 */
package com.obdalio.services.order.amendorder.monitoring

import com.obdalio.network.core.CallResultMonitoring

class ValidateAmendOrderLog(orderId: String) :
    CallResultMonitoring(
        AMEND_ORDER_SCREEN,
        AMEND_ORDER_COMPONENT,
        mapOf(ORDER_ID to orderId),
        VALIDATE_AMEND_ORDER_SUCCESS,
        VALIDATE_AMEND_ORDER_ERROR
    )
