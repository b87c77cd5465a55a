/*
 * Maps each bottom navigation tab to its navigation destination id, taken from the resource
 * classes of several feature modules.
 */
package com.obdalio.view

import com.obdalio.myjumbo.R

/**
 * Destinations that are accessible from the bottom navigation bar.
 */
enum class BottomNavigationDestinations(val destinationId: Int) {
    MY_JUMBO(R.id.myJumbo_new),
    PROMOTIONS(com.obdalio.promotions.R.id.promotions_overview),
    RECIPES(com.obdalio.feature.recipe.R.id.recipesMainFragment),
    BASKET(com.obdalio.feature.basket.R.id.basket_overview),
    GROCERIES(com.obdalio.groceries.R.id.groceries),
    /**
     * This id is also one of the shopping list destinations in
     * ShoppingListDestinationsProviderImpl.
     */
    AMEND_ORDER(com.obdalio.feature.amendorder.R.id.amend_order_mode_overview)
}
