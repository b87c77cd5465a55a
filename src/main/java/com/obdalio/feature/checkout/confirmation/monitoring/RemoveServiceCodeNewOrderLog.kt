package com.obdalio.feature.checkout.confirmation.monitoring

import com.obdalio.network.core.CallResultMonitoring

/**
 * New-order counterpart: order confirmation screen, checkout component, and no order id.
 */
class RemoveServiceCodeNewOrderLog(serviceCode: String) : CallResultMonitoring(
    screenName = ORDER_CONFIRMATION_SCREEN,
    component = CHECKOUT_COMPONENT,
    extraParameters = mapOf("serviceCode" to serviceCode),
    successTag = REMOVE_SERVICE_CODE_SUCCESS,
    errorTag = REMOVE_SERVICE_CODE_ERROR
)
