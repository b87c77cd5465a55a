/*
 * Holds, for each app mode, the resource ids and the destination that the bottom navigation bar
 * uses to style and route its mode entry. The sealed class fixes the set of values and each object
 * supplies one full set, so callers pick one object and read all its fields together.
 */
package com.obdalio.config

import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R
import com.obdalio.shoppingmode.manager.ui.config.bottombar.AmendOrderDestination
import com.obdalio.shoppingmode.manager.ui.config.bottombar.BasketDestination
import com.obdalio.shoppingmode.manager.ui.config.bottombar.ShoppingListDestination

/**
 * Every Int field holds an Android resource id (drawable, string, color or dimen), not a resolved
 * value, so it must be resolved against a Context before use.
 */
sealed class BottomNavigationConfig(
    val navigationBackground: Int,
    val navigationIcon: Int,
    val navigationTitle: Int,
    val navigationIconEnabledColor: Int,
    val navigationIconSize: Int,
    val navigationDestination: ShoppingListDestination
) {
    /**
     * Basket mode uses the primary color.
     */
    object Basket : BottomNavigationConfig(
        navigationBackground = R.drawable.bg_bottom_navigation_menu_basket,
        navigationIcon = R.drawable.ic_basket,
        navigationTitle = L10nR.string.menu_label_basket,
        navigationIconEnabledColor = R.color.primary,
        navigationIconSize = R.dimen.basket_mode_icon_size,
        navigationDestination = BasketDestination
    )

    /**
     * Amend order mode uses the success color and a delivery van icon.
     */
    object AmendOrder : BottomNavigationConfig(
        navigationBackground = R.drawable.bg_bottom_navigation_menu_amend_order,
        navigationIcon = R.drawable.ic_delivery_van,
        navigationTitle = L10nR.string.menu_label_amend_order,
        navigationIconEnabledColor = R.color.success,
        navigationIconSize = R.dimen.amend_order_mode_icon_size,
        navigationDestination = AmendOrderDestination
    )
}
