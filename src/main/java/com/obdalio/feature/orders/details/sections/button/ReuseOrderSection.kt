/*
 * Supplies the reuse-order button using whichever ReuseOrderButtonConfig the caller injects, so
 * style and margins vary by caller. The command gets only the order id and title.
 */
package com.obdalio.feature.orders.details.sections.button

import com.obdalio.base.core.Text
import com.obdalio.feature.orders.details.sections.button.actions.ReuseOrderCommand
import com.obdalio.services.order.dto.Order

class ReuseOrderSection(
    private val reuseOrderButtonConfig: OrderButtonConfig.ReuseOrderButtonConfig,
) : OrderButtonSection() {

    override fun buildCommand(order: Order, buttonTitle: Text) =
        ReuseOrderCommand(order.id, buttonTitle)

    override fun getConfig(order: Order): OrderButtonConfig = reuseOrderButtonConfig
}
