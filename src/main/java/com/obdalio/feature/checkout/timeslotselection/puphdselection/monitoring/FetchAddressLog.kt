package com.obdalio.feature.checkout.timeslotselection.puphdselection.monitoring

import com.obdalio.feature.checkout.timeslotselection.monitoring.ReservationFlowLog

/**
 * orderId has no default here; callers must pass it, even as null.
 */
class FetchAddressLog(
    orderId: String?,
) : ReservationFlowLog(
    screenName = "LocationSelection",
    orderId = orderId,
    successMessage = "FETCH_ADDRESS_SUCCESS",
    failureMessage = "FETCH_ADDRESS_ERROR",
)
