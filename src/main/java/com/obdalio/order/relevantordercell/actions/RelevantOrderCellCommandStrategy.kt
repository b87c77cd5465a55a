/*
 * Base for the order cell strategies, giving each one navigation and tracking helpers looked up
 * from Koin.
 */
package com.obdalio.order.relevantordercell.actions

import com.obdalio.base.core.TrackingCommandStrategy
import com.obdalio.order.relevantordercell.RelevantOrderCellNavigation
import com.obdalio.order.relevantordercell.analytics.RelevantOrderCellTracking
import com.obdalio.services.order.dto.Order
import org.koin.core.component.get

interface RelevantOrderCellCommandStrategy : TrackingCommandStrategy<Order?> {

    /**
     * Both getters ask Koin again on every access; the strategy itself stores nothing.
     */
    val navigation: RelevantOrderCellNavigation
        get() = get<RelevantOrderCellNavigation>()
    val tracking: RelevantOrderCellTracking
        get() = get<RelevantOrderCellTracking>()
}
