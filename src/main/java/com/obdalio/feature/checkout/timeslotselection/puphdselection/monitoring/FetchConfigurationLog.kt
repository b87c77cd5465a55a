/*
 * Reports configuration fetching on the LocationSelection screen through ReservationFlowLog with
 * fixed success and error keys; orderId defaults to null.
 */
package com.obdalio.feature.checkout.timeslotselection.puphdselection.monitoring

import com.obdalio.feature.checkout.timeslotselection.monitoring.ReservationFlowLog

internal class FetchConfigurationLog(
    orderId: String? = null,
) : ReservationFlowLog(
    screen = "LocationSelection",
    orderId = orderId,
    successMessage = "CONFIGURATION_SUCCESS",
    errorMessage = "CONFIGURATION_ERROR",
)
