/*
 * Sets up call monitoring for cancelling an order, passing the screen and component, the order id
 * map, and the cancel success and error names.
 */
package com.obdalio.feature.orders.details.monitoring

import com.obdalio.network.core.CallResultMonitoring

class CancelOrderLog(orderId: String) :
    CallResultMonitoring(
        ORDER_DETAILS_SCREEN, ORDER_DETAILS_COMPONENT,
        mapOf(ORDER_ID_KEY to orderId),
        CANCEL_ORDER_SUCCESS, CANCEL_ORDER_ERROR
    )
