/*
 * Declares the contract that shopping list items meet: identity, title, quantity, category and
 * availability, plus position-based stable ids and matching of equal items. AbstractSLI implements
 * it and makes quantity and marked mutable.
 */
package com.obdalio.basketlegacy.domain.data.shoppinglist

import android.content.Context
import com.obdalio.services.product.data.QuantityUnit

interface ShoppingListItem {
    val id: String
    val title: String?
    val type: String
    val itemTypeId: Int
    val quantity: QuantityUnit
    val marked: Boolean
    val isGenericItem: Boolean
    val categoryDescription: String
    fun toString(context: Context): String
    val isAvailable: Boolean
    val isValid: Boolean
    fun getIncreaseAmountStep(): Int
    fun getStableId(position: Int): Long
    var isOrderable: Boolean
    val categorySorting: ShoppingListCategorySorting
    fun matchesSLI(sli: ShoppingListItem): Boolean
    fun processQuantityUnit()

    companion object {
        const val NO_CATEGORY_ORDER = -1
    }
}
