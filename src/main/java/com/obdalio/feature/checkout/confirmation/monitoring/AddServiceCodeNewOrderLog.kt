/*
 * Passes fixed checkout screen, component and message values to CallResultMonitoring for adding a
 * service code to a new order.
 */
package com.obdalio.feature.checkout.confirmation.monitoring

import com.obdalio.network.core.CallResultMonitoring

/**
 * A null serviceCode is sent as an empty string.
 */
class AddServiceCodeNewOrderLog(serviceCode: String?) : CallResultMonitoring(
    screen = ORDER_CONFIRMATION_SCREEN,
    component = CHECKOUT_COMPONENT,
    attributes = mapOf("serviceCode" to serviceCode.orEmpty()),
    successMessage = ADD_SERVICE_CODE_SUCCESS,
    errorMessage = ADD_SERVICE_CODE_ERROR
)
