/*
 * Template for button sections. build first asks the subclass for a config, then passes that
 * config's title into the subclass's command builder, and wraps both in an OrderButtonViewModel.
 */
package com.obdalio.feature.orders.details.sections.button

import com.obdalio.base.core.FragmentCommand
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.Text
import com.obdalio.feature.orders.details.sections.OrderDetailsSection
import com.obdalio.services.order.dto.Order

abstract class OrderButtonSection : OrderDetailsSection {
    override fun build(order: Order): ListItemViewModel {
        // The config must come first, because the command needs its title.
        val orderButtonConfig = getConfig(order)
        return OrderButtonViewModel(
            orderButtonConfig,
            buildCommand(order, orderButtonConfig.title)
        )
    }

    abstract fun buildCommand(order: Order, buttonTitle: Text): FragmentCommand
    abstract fun getConfig(order: Order): OrderButtonConfig
}
