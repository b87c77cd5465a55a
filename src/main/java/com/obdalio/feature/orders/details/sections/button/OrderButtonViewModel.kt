/*
 * List row for one order button. It exposes the config margins to the item_order_button layout and
 * sends its command through navigation events when tapped.
 */
package com.obdalio.feature.orders.details.sections.button

import com.obdalio.base.core.FragmentCommand
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.feature.orders.R

class OrderButtonViewModel(
    val config: OrderButtonConfig,
    val action: FragmentCommand,
) : ListItemViewModel, NavigationCommander {

    override val navigationCommands = LiveEvent<NavigationCommand>()
    val marginTop = config.top.id
    val marginBottom = config.bottom.id

    override val layoutId: Int = R.layout.item_order_button

    fun onNavigate() = navigate(action)

    /**
     * Every button row matches every other as the same item. The contents check below then
     * compares config and command to decide whether to rebind.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean =
        newItem is OrderButtonViewModel

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean =
        newItem is OrderButtonViewModel && newItem.config == config && newItem.action == action
}
