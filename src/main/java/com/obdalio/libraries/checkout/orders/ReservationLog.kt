package com.obdalio.libraries.checkout.orders

import com.obdalio.network.core.CallResultMonitoring

/**
 * Log messages for the reservation fetch; the success or error message is picked by the call
 * outcome.
 */
internal class ReservationLog : CallResultMonitoring(
    screen = BASKET_SCREEN,
    component = BASKET_COMPONENT,
    successMessage = FETCH_RESERVATION_SUCCESS,
    errorMessage = FETCH_RESERVATION_ERROR
)
