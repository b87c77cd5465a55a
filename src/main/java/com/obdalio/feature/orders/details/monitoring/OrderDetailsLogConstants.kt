/*
 * Names used by the order details call monitors: screen and component tags, the order id key, and
 * success and error names for each call.
 */
package com.obdalio.feature.orders.details.monitoring

const val ORDER_DETAILS_SCREEN = "OrderDetails"
const val ORDER_DETAILS_COMPONENT = "order_details"

const val ORDER_ID_KEY = "orderId"

const val GET_ORDER_DETAILS_SUCCESS = "GET_ORDER_DETAILS_SUCCESS"
const val GET_ORDER_DETAILS_ERROR = "GET_ORDER_DETAILS_ERROR"

const val CANCEL_ORDER_SUCCESS = "CANCEL_ORDER_SUCCESS"
const val CANCEL_ORDER_ERROR = "CANCEL_ORDER_ERROR"
