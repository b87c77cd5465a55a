/*
 * Provides the navigation directions out of the basket screen, each wrapping a fixed action id
 * with no arguments. The private constructor leaves only the companion factories.
 */
package com.obdalio.feature.basket.basket

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdalio.feature.basket.R

class BasketFragmentDirections private constructor() {
  companion object {
    fun actionBasketOverviewToShoppingList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_basket_overview_to_shopping_list)

    fun actionOrdersMenu(): NavDirections = ActionOnlyNavDirections(R.id.action_orders_menu)
  }
}
