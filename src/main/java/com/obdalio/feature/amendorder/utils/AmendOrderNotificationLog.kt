package com.obdalio.feature.amendorder.utils

import com.obdalio.base.logger.RemoteLogger

/**
 * Sends one info event carrying the order id each time it is called.
 */
fun RemoteLogger.logAmendOrderNotification(orderId: String) {
    logInfo(
        name = "AMEND_ORDER_NOTIFICATION",
        data = mapOf("orderId" to orderId)
    )
}
