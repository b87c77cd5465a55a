/*
 * A list item for the Nix disclaimer that turns a user action into navigation. onNavigate passes
 * the held OrderCommand to navigate, and navigationCommands is the LiveEvent this item exposes as
 * a NavigationCommander.
 */
package com.obdalio.feature.orders.details.sections.disclaimer.nix

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.feature.orders.R
import com.obdalio.feature.orders.details.sections.button.actions.OrderCommand

class NixViewModel(
    private val action: OrderCommand,
) : ListItemViewModel, NavigationCommander {

    override val layoutId = R.layout.item_order_nix_disclaimer

    override val navigationCommands = LiveEvent<NavigationCommand>()

    override fun isSameItemAs(newItem: ListItemViewModel) = newItem is NixViewModel

    /**
     * Always true, so content comparison never reports a change for this row.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel) = true

    fun onNavigate() {
        navigate(action)
    }
}
