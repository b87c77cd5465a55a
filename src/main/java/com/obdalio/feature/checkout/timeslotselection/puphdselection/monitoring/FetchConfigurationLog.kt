package com.obdalio.feature.checkout.timeslotselection.puphdselection.monitoring

import com.obdalio.feature.checkout.timeslotselection.monitoring.ReservationFlowLog

/**
 * Same screen name as the sibling logs; orderId may be left out.
 */
class FetchConfigurationLog(
    orderId: String? = null,
) : ReservationFlowLog(
    screenName = "LocationSelection",
    orderId = orderId,
    successMessage = "CONFIGURATION_SUCCESS",
    failureMessage = "CONFIGURATION_ERROR",
)
