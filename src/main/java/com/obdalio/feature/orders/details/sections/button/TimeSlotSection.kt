/*
 * Supplies the edit-time-slot button. It chooses the title from the order type and builds a
 * command from the order's id, time slot, address, store and title.
 */
package com.obdalio.feature.orders.details.sections.button

import com.obdalio.base.core.Text
import com.obdalio.feature.orders.details.sections.button.actions.OrderCommand
import com.obdalio.feature.orders.details.sections.button.actions.TimeSlotOrderCommand
import com.obdalio.libraries.l10n.R
import com.obdalio.services.order.dto.Order

class TimeSlotSection : OrderButtonSection() {

    override fun getConfig(order: Order): OrderButtonConfig {
        // Pickup orders get the pup title. Every other order type falls through to the hd title.
        val buttonTitleId = when (order.type) {
            Order.OrderType.PICKUP -> R.string.order_button_time_slot_edit_pup
            else -> R.string.order_button_time_slot_edit_hd
        }
        return OrderButtonConfig.TimeSlotButtonConfig(buttonTitleId)
    }

    override fun buildCommand(order: Order, buttonTitle: Text): OrderCommand =
        TimeSlotOrderCommand(order.id, order.timeSlot, order.address, order.store, buttonTitle)
}
