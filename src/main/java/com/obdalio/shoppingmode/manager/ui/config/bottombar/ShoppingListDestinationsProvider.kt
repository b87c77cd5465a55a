package com.obdalio.shoppingmode.manager.ui.config.bottombar

import androidx.annotation.IdRes

/**
 * A provider interface that determines whether a given navigation destination is part of the shopping list flow.
 *
 * The implementation should collect shopping list destination IDs from each feature that uses the shopping list.
 */
interface ShoppingListDestinationsProvider {
    /**
     * Checks if the specified destination ID belongs to the shopping list flow.
     *
     * @param destinationId The ID of the destination to be checked.
     * @return `true` if the destination ID is part of the shopping list flow, `false` otherwise.
     */
    fun isShoppingListDestination(@IdRes destinationId: Int): Boolean
}
