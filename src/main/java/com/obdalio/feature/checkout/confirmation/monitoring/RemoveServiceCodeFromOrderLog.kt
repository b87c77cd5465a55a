/*
 * Passes the amend-order screen and component to CallResultMonitoring for removing a service code
 * from an existing order.
 */
package com.obdalio.feature.checkout.confirmation.monitoring

import com.obdalio.network.core.CallResultMonitoring

/**
 * A null serviceCode becomes an empty string, while orderId is required.
 */
class RemoveServiceCodeFromOrderLog(serviceCode: String?, orderId: String) : CallResultMonitoring(
    screen = "AmendOrder",
    component = AMEND_ORDER_COMPONENT,
    attributes = mapOf("serviceCode" to serviceCode.orEmpty(), "orderId" to orderId),
    successMessage = REMOVE_SERVICE_CODE_SUCCESS,
    errorMessage = REMOVE_SERVICE_CODE_ERROR
)
