/*
 * Registry of shopping-list item view providers, keyed by each provider's type string and backed
 * by a synchronized map.
 */
package com.obdalio.basketlegacy.ui.provider

import com.obdalio.basketlegacy.manager.ShoppingListItemViewProvider
import java.util.Collections
import java.util.HashMap

class ShoppingListItemViewProviderList {

    /**
     * Contains the ShoppingListItemViewProviders, keyed by type, that are available to be added to the shopping-list
     */
    private val sliViewProviders: MutableMap<String, ShoppingListItemViewProvider> =
        Collections.synchronizedMap(HashMap())

    fun addViewProvider(shoppingListItemViewProvider: ShoppingListItemViewProvider) {
        // A provider whose type is already registered replaces the earlier one.
        sliViewProviders[shoppingListItemViewProvider.type] = shoppingListItemViewProvider
    }

    fun getShoppingListItemViewProvider(type: String): ShoppingListItemViewProvider {
        // An unknown type yields a new UnsupportedSLIViewProvider rather than null.
        return sliViewProviders[type] ?: UnsupportedSLIViewProvider()
    }

    fun size(): Int {
        return sliViewProviders.size
    }
}
