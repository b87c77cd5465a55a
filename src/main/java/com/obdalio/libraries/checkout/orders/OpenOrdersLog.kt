/*
 * Monitoring setup for open-order fetches that tags log entries with the basket screen, component
 * and open-order messages.
 */
package com.obdalio.libraries.checkout.orders

import com.obdalio.network.core.CallResultMonitoring

internal class OpenOrdersLog : CallResultMonitoring(
    screen = BASKET_SCREEN,
    component = BASKET_COMPONENT,
    successMessage = FETCH_OPEN_ORDERS_SUCCESS,
    errorMessage = FETCH_OPEN_ORDERS_ERROR
)
