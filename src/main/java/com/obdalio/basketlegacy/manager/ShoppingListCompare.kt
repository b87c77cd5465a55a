/*
 * Contract for a predicate that tests one shopping list item.
 */
package com.obdalio.basketlegacy.manager

import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem

interface ShoppingListCompare {
    fun compare(shoppingListItem: ShoppingListItem): Boolean
}
