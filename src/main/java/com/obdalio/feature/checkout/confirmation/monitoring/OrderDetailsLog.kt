package com.obdalio.feature.checkout.confirmation.monitoring

import com.obdalio.network.core.CallResultMonitoring

/**
 * Only the order id is attached, with no product list.
 */
class OrderDetailsLog(orderId: String) : CallResultMonitoring(
    screenName = ORDER_CONFIRMATION_SCREEN,
    component = CHECKOUT_COMPONENT,
    extraParameters = mapOf(ORDER_ID to orderId),
    successTag = GET_ORDER_DETAILS_SUCCESS,
    errorTag = GET_ORDER_DETAILS_ERROR
)
