/*
 * Holds the monitoring data for one order-overview page request. It fixes screen, component and
 * messages to the order constants, and records offset and load size as string attributes so each
 * log entry shows which page was requested.
 */
package com.obdalio.feature.orders.overview.monitoring

import com.obdalio.network.core.CallResultMonitoring

class OrderOverviewLog(
    offset: Int,
    loadSize: Int
) : CallResultMonitoring(
    screen = ORDERS_OVERVIEW_SCREEN,
    component = ORDERS_COMPONENT,
    attributes = mapOf(
        ORDERS_OVERVIEW_OFFSET_KEY to offset.toString(),
        ORDERS_OVERVIEW_LOAD_SIZE_KEY to loadSize.toString()
    ),
    successMessage = ORDERS_OVERVIEW_SUCCESS,
    errorMessage = ORDERS_OVERVIEW_ERROR
)
