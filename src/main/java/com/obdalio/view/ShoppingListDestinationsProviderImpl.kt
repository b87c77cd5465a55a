/*
 * Tells the bottom bar which destination ids count as shopping list screens, so that
 * NavigationHomeViewModel checks the shopping list menu item there.
 */
package com.obdalio.view

import com.obdalio.feature.basket.R
import com.obdalio.shoppingmode.manager.ui.config.bottombar.ShoppingListDestinationsProvider

internal class ShoppingListDestinationsProviderImpl : ShoppingListDestinationsProvider {

    companion object {
        /**
         * Fixed list shared by all instances; both the basket overview and the amend order
         * overview map to the one shopping list tab.
         */
        private val destinations = listOf(
            R.id.basket_overview,
            com.obdalio.feature.amendorder.R.id.amend_order_mode_overview
        )
    }

    /**
     * Exact id match; any id not in the list gives false.
     */
    override fun isShoppingListDestination(destinationId: Int): Boolean {
        return destinations.contains(destinationId)
    }

}
