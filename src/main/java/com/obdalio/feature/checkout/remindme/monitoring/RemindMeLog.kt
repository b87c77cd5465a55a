/*
 * Sets up call-result monitoring for the remind-me fetch, tagged with the remind-me screen and
 * checkout component.
 */
package com.obdalio.feature.checkout.remindme.monitoring

import com.obdalio.network.core.CallResultMonitoring

internal class RemindMeLog : CallResultMonitoring(
    REMIND_ME_SCREEN,
    CHECKOUT_COMPONENT,
    successMessage = FETCH_REMIND_ME_SUCCESS,
    errorMessage = FETCH_REMIND_ME_FAILURE,
)
