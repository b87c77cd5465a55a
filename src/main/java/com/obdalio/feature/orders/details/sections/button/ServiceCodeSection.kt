/*
 * Supplies the add-service-code button with a fixed secondary config. Like the amend section, its
 * command receives the whole order rather than just its id.
 */
package com.obdalio.feature.orders.details.sections.button

import com.obdalio.base.core.Text
import com.obdalio.feature.orders.details.sections.button.actions.ServiceCodeOrderCommand
import com.obdalio.services.order.dto.Order

class ServiceCodeSection : OrderButtonSection() {

    override fun getConfig(order: Order) = OrderButtonConfig.ServiceCodeButtonConfig

    override fun buildCommand(order: Order, buttonTitle: Text) =
        ServiceCodeOrderCommand(order, buttonTitle)
}
