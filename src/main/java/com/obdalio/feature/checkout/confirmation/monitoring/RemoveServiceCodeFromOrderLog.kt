package com.obdalio.feature.checkout.confirmation.monitoring

import com.obdalio.network.core.CallResultMonitoring

/**
 * Same tags as RemoveServiceCodeNewOrderLog; the "AmendOrder" screen and order id tell them apart.
 */
class RemoveServiceCodeFromOrderLog(serviceCode: String, orderId: String) : CallResultMonitoring(
    screenName = "AmendOrder",
    component = AMEND_ORDER_COMPONENT,
    extraParameters = mapOf("serviceCode" to serviceCode, "orderId" to orderId),
    successTag = REMOVE_SERVICE_CODE_SUCCESS,
    errorTag = REMOVE_SERVICE_CODE_ERROR
)
