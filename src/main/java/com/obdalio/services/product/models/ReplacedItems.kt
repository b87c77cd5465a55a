/*
 * Pairs a replaced list item and its replacement with their amounts.
 */
package com.obdalio.services.product.models

data class ReplacedItems(
    val replacedListItem: ShoppingListItem,
    val replacedListItemAmount: Int,
    val newListItem: ShoppingListItem,
    val previousNewListItemAmount: Int?
)
