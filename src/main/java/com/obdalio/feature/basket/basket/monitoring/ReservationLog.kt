/*
 * Call-result monitor that tags reservation fetches on the basket screen with success and error
 * messages.
 */
package com.obdalio.feature.basket.basket.monitoring

import com.obdalio.network.core.CallResultMonitoring

internal class ReservationLog : CallResultMonitoring(
    BASKET_SCREEN,
    BASKET_COMPONENT,
    successMessage = FETCH_RESERVATION_SUCCESS,
    errorMessage = FETCH_RESERVATION_ERROR
)
