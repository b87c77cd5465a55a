/*
 * Pairs a tracking strategy with the order it acts on as a fragment command; the order defaults to
 * null.
 */
package com.obdalio.order.relevantordercell.actions

import com.obdalio.base.core.TrackingCommandStrategy
import com.obdalio.base.core.TrackingFragmentCommand
import com.obdalio.services.order.dto.Order

class RelevantOrderCellCommand(override val strategy: TrackingCommandStrategy<Order?>, override val data: Order? = null):
    TrackingFragmentCommand<Order?>
