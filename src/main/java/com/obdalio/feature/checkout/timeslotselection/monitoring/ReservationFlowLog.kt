package com.obdalio.feature.checkout.timeslotselection.monitoring

import com.obdalio.network.core.CallResultMonitoring

/**
 * Base class for logging the results of reservation flow calls. The component is "order" when an order id is
 * given, otherwise "checkout".
 * @param screen the screen or part of the app that emits the log message. Eg. Login, Checkout, Timeslots, etc
 */
internal abstract class ReservationFlowLog(
    screen: String,
    orderId: String?,
    successMessage: String,
    errorMessage: String,
    attributes: Map<String, String> = mapOf(),
) : CallResultMonitoring(
        screen = screen,
        component = if (orderId.isNullOrEmpty()) CHECKOUT_COMPONENT else ORDER_COMPONENT,
        successMessage = successMessage,
        errorMessage = errorMessage,
        attributes = attributes,
    )
