package com.obdalio.feature.basket.basket.monitoring

import com.obdalio.network.core.CallResultMonitoring

/**
 * Reports open-orders fetch results under the Basket screen and basket component.
 */
internal class OpenOrdersLog : CallResultMonitoring(
    BASKET_SCREEN,
    BASKET_COMPONENT,
    successCode = FETCH_OPEN_ORDERS_SUCCESS,
    errorCode = FETCH_OPEN_ORDERS_ERROR
)
