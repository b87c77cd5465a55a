/*
 * Passes the amend-order screen and component to CallResultMonitoring for adding a service code to
 * an existing order.
 */
package com.obdalio.feature.checkout.confirmation.monitoring

import com.obdalio.network.core.CallResultMonitoring

/**
 * Uses the same messages as AddServiceCodeNewOrderLog, so only the screen, the component and the
 * orderId attribute tell the two apart.
 */
class AddServiceCodeToOrderLog(serviceCode: String?, orderId: String) : CallResultMonitoring(
    screen = "AmendOrder",
    component = AMEND_ORDER_COMPONENT,
    attributes = mapOf("serviceCode" to serviceCode.orEmpty(), "orderId" to orderId),
    successMessage = ADD_SERVICE_CODE_SUCCESS,
    errorMessage = ADD_SERVICE_CODE_ERROR
)
