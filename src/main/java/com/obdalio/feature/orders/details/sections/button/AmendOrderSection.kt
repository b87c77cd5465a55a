/*
 * Supplies the change-products button for an order details list: a fixed primary config plus a
 * command built from the whole order.
 */
package com.obdalio.feature.orders.details.sections.button

import com.obdalio.base.core.Text
import com.obdalio.feature.orders.details.sections.button.actions.AmendOrderCommand
import com.obdalio.services.order.dto.Order

class AmendOrderSection : OrderButtonSection() {

    override fun buildCommand(order: Order, buttonTitle: Text) = AmendOrderCommand(order, buttonTitle)

    override fun getConfig(order: Order) = OrderButtonConfig.AmendOrderButtonConfig
}
