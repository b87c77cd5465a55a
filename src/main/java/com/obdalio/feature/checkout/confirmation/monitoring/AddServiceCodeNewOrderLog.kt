package com.obdalio.feature.checkout.confirmation.monitoring

import com.obdalio.network.core.CallResultMonitoring

/**
 * Tags match AddServiceCodeToOrderLog; screen, component and missing order id set it apart.
 */
class AddServiceCodeNewOrderLog(serviceCode: String) : CallResultMonitoring(
    screenName = ORDER_CONFIRMATION_SCREEN,
    component = CHECKOUT_COMPONENT,
    extraParameters = mapOf("serviceCode" to serviceCode),
    successTag = ADD_SERVICE_CODE_SUCCESS,
    errorTag = ADD_SERVICE_CODE_ERROR
)
