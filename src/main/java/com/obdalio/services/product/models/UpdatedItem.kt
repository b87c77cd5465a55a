/*
 * Pairs a shopping list item with its previous quantity, which may be null.
 */
package com.obdalio.services.product.models

data class UpdatedItem(
    val shoppingListItem: ShoppingListItem,
    val previousQuantity: Int?,
)
