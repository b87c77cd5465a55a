package com.obdalio.feature.checkout.remindme.monitoring

import com.obdalio.network.core.CallResultMonitoring

/**
 * Binds the remind-me screen, checkout component and fetch success and failure event names into
 * one monitor.
 */
internal class RemindMeLog : CallResultMonitoring(
    REMIND_ME_SCREEN,
    CHECKOUT_COMPONENT,
    successEvent = FETCH_REMIND_ME_SUCCESS,
    failureEvent = FETCH_REMIND_ME_FAILURE,
)
