/*
 * Reports delivery options loading on the LocationSelection screen through ReservationFlowLog with
 * fixed success and error keys; orderId may be omitted.
 */
package com.obdalio.feature.checkout.timeslotselection.puphdselection.monitoring

import com.obdalio.feature.checkout.timeslotselection.monitoring.ReservationFlowLog

internal class DeliveryOptionsLog(
    orderId: String? = null,
) : ReservationFlowLog(
    screen = "LocationSelection",
    orderId = orderId,
    successMessage = "DELIVERY_OPTIONS_LOADING_SUCCESS",
    errorMessage = "DELIVERY_OPTIONS_LOADING_ERROR",
)
