/*
 * Logs timeslot fetch results for the given screen, choosing the order or checkout component from
 * orderId.
 */
package com.obdalio.feature.checkout.timeslotselection.monitoring

internal class FetchTimeslotsLog(orderId: String?, screen: String) :
    ReservationFlowLog(
        screen = screen,
        orderId = orderId,
        successMessage = TIMESLOTS_SUCCESS,
        errorMessage = TIMESLOTS_ERROR,
    )
