/*
 * Records an info entry with a fixed message and the order id as an attribute when amend-order
 * mode starts.
 */
package com.obdalio.navigation.amendorder

import com.obdalio.base.logger.RemoteLogger

private const val STARTING_AMEND_ORDER_MODE = "STARTING_AMEND_ORDER_MODE"

fun RemoteLogger.logStartAmendOrderMode(orderId: String) {
    logInfo(
        message = STARTING_AMEND_ORDER_MODE,
        attributes = mapOf(
            "orderId" to orderId
        )
    )
}
