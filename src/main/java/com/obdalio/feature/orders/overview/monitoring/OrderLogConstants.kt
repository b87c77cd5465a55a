/*
 * Fixed names that tag order-overview monitoring events: the component and screen, the success and
 * error messages, and the attribute keys for the page request.
 */
package com.obdalio.feature.orders.overview.monitoring

const val ORDERS_COMPONENT = "orders"

const val ORDERS_OVERVIEW_SCREEN = "OrdersOverview"

const val ORDERS_OVERVIEW_SUCCESS = "ORDERS_OVERVIEW_SUCCESS"

const val ORDERS_OVERVIEW_ERROR = "ORDERS_OVERVIEW_ERROR"

const val ORDERS_OVERVIEW_OFFSET_KEY = "offset"

const val ORDERS_OVERVIEW_LOAD_SIZE_KEY = "loadSize"
