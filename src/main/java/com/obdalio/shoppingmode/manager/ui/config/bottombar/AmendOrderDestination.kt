package com.obdalio.shoppingmode.manager.ui.config.bottombar

import androidx.navigation.NavController

/**
 * Implementation of [ShoppingListDestination] that triggers the navigation to amending an order.
 */
object AmendOrderDestination : ShoppingListDestination {
    /**
     * Navigation happens only when an order id is stored; with none, the action does nothing.
     */
    override val navigationAction: (NavController) -> Unit = { navController ->
        jumboSharedPreferences.orderId
            ?.let { shoppingListNavigation.navigateToAmendOrder(navController, it) }
    }
}
