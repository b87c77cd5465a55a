package com.obdalio.feature.checkout.confirmation.monitoring

import com.obdalio.network.core.CallResultMonitoring

/**
 * Literal "orderId" equals ORDER_ID, matching the key the other logs use.
 */
class AddServiceCodeToOrderLog(serviceCode: String, orderId: String) : CallResultMonitoring(
    screenName = "AmendOrder",
    component = AMEND_ORDER_COMPONENT,
    extraParameters = mapOf("serviceCode" to serviceCode, "orderId" to orderId),
    successTag = ADD_SERVICE_CODE_SUCCESS,
    errorTag = ADD_SERVICE_CODE_ERROR
)
