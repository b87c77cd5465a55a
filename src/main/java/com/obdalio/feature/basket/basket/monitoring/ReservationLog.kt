package com.obdalio.feature.basket.basket.monitoring

import com.obdalio.network.core.CallResultMonitoring

/**
 * Reports reservation fetch results under the Basket screen and basket component.
 */
internal class ReservationLog : CallResultMonitoring(
    BASKET_SCREEN,
    BASKET_COMPONENT,
    successCode = FETCH_RESERVATION_SUCCESS,
    errorCode = FETCH_RESERVATION_ERROR
)
