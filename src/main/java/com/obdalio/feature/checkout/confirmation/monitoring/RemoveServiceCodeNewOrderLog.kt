/*
 * Sets up CallResultMonitoring for removing a service code from a new order during checkout.
 */
package com.obdalio.feature.checkout.confirmation.monitoring

import com.obdalio.network.core.CallResultMonitoring

/**
 * Matches AddServiceCodeNewOrderLog except for its remove messages, and a null code becomes an
 * empty string.
 */
class RemoveServiceCodeNewOrderLog(serviceCode: String?) : CallResultMonitoring(
    screen = ORDER_CONFIRMATION_SCREEN,
    component = CHECKOUT_COMPONENT,
    attributes = mapOf("serviceCode" to serviceCode.orEmpty()),
    successMessage = REMOVE_SERVICE_CODE_SUCCESS,
    errorMessage = REMOVE_SERVICE_CODE_ERROR
)
