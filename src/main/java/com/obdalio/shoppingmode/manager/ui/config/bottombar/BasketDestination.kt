package com.obdalio.shoppingmode.manager.ui.config.bottombar

import androidx.navigation.NavController

/**
 * Implementation of [ShoppingListDestination] that triggers the navigation to the basket.
 */
object BasketDestination : ShoppingListDestination {
    /**
     * Navigates to the basket unconditionally, with no stored state needed.
     */
    override val navigationAction: (NavController) -> Unit = { navController ->
        shoppingListNavigation.navigateToBasket(navController)
    }
}
