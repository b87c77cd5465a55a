/*
 * Reports address fetching on the LocationSelection screen through ReservationFlowLog; orderId has
 * no default, so callers must pass it, even as null.
 */
package com.obdalio.feature.checkout.timeslotselection.puphdselection.monitoring

import com.obdalio.feature.checkout.timeslotselection.monitoring.ReservationFlowLog

internal class FetchAddressLog(
    orderId: String?,
) : ReservationFlowLog(
    screen = "LocationSelection",
    orderId = orderId,
    successMessage = "FETCH_ADDRESS_SUCCESS",
    errorMessage = "FETCH_ADDRESS_ERROR",
)
