/*
 * Supplies the request-refund button with a secondary config and an extra-small bottom margin. Its
 * command carries the order id, picked-up flag, order type and title.
 */
package com.obdalio.feature.orders.details.sections.button

import com.obdalio.base.core.Text
import com.obdalio.feature.orders.details.sections.button.actions.RefundOrderCommand
import com.obdalio.services.order.dto.Order

class RefundOrderSection : OrderButtonSection() {

    override fun getConfig(order: Order): OrderButtonConfig = OrderButtonConfig.RefundOrderButtonConfig

    override fun buildCommand(order: Order, buttonTitle: Text) =
        RefundOrderCommand(order.id, order.pickedUp, order.type, buttonTitle)
}
