/*
 * Supplies the cancel button, pairing the fixed secondary cancel config with a command that
 * receives only the order id and the config title.
 */
package com.obdalio.feature.orders.details.sections.button

import com.obdalio.base.core.Text
import com.obdalio.feature.orders.details.sections.button.actions.CancelOrderCommand
import com.obdalio.services.order.dto.Order

class CancelOrderSection : OrderButtonSection() {

    override fun buildCommand(order: Order, buttonTitle: Text) = CancelOrderCommand(order.id, buttonTitle)

    override fun getConfig(order: Order) = OrderButtonConfig.CancelOrderButtonConfig
}
