/*
 * Call-result monitor that tags open-order fetches on the basket screen with success and error
 * messages.
 */
package com.obdalio.feature.basket.basket.monitoring

import com.obdalio.network.core.CallResultMonitoring

internal class OpenOrdersLog : CallResultMonitoring(
    BASKET_SCREEN,
    BASKET_COMPONENT,
    successMessage = FETCH_OPEN_ORDERS_SUCCESS,
    errorMessage = FETCH_OPEN_ORDERS_ERROR
)
