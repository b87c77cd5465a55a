package com.obdalio.services.sponsored.datasource.monitoring

import com.obdalio.network.core.CallResultMonitoring

private const val AMEND_ORDER_COMPONENT = "amend_order"

private const val ORDER_CONFIRMATION_SCREEN = "OrderConfirmation"

private const val ROAS_REQUEST_SUCCESS = "ROAS_AMEND_MODE_REQUEST_SUCCESS"

private const val ROAS_REQUEST_ERROR = "ROAS_AMEND_MODE_REQUEST_ERROR"

/**
 * Gives CallResultMonitoring fixed screen, component and success and error labels for the
 * amend-order request. It adds no behaviour of its own beyond these constructor arguments.
 */
class SendAmendOrderEventMonitoring(): CallResultMonitoring(
    screen = ORDER_CONFIRMATION_SCREEN,
    component = AMEND_ORDER_COMPONENT,
    successMessage = ROAS_REQUEST_SUCCESS,
    errorMessage = ROAS_REQUEST_ERROR
)
