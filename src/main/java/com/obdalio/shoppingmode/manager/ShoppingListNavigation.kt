/*
 * Navigation contract for the amend-order and basket destinations; callers supply the
 * NavController each implementation navigates with.
 */
package com.obdalio.shoppingmode.manager

import androidx.navigation.NavController

interface ShoppingListNavigation {
    fun navigateToAmendOrder(navController: NavController, orderId: String)
    fun navigateToBasket(navController: NavController)
}
