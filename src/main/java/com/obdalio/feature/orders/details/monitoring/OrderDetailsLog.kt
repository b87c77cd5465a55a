/*
 * Sets up call monitoring for loading order details, passing the screen and component, the order
 * id map, and the load success and error names.
 */
package com.obdalio.feature.orders.details.monitoring

import com.obdalio.network.core.CallResultMonitoring

class OrderDetailsLog(orderId: String) :
    CallResultMonitoring(
        ORDER_DETAILS_SCREEN, ORDER_DETAILS_COMPONENT,
        mapOf(ORDER_ID_KEY to orderId),
        GET_ORDER_DETAILS_SUCCESS, GET_ORDER_DETAILS_ERROR
    )
