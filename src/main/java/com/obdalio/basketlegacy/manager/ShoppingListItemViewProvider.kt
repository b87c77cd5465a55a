/*
 * Contract for one kind of shopping list item: it chooses a layout for a SlMode, binds the item
 * into a view, supplies a chevron and unit, and returns a nullable Intent for item and action
 * clicks.
 */
package com.obdalio.basketlegacy.manager

import android.content.Context
import android.content.Intent
import android.view.View
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem
import com.obdalio.services.product.data.QuantityUnit

interface ShoppingListItemViewProvider {

    fun getLayoutResource(mode: SlMode): Int
    fun setContent(context: Context, view: View, item: ShoppingListItem, mode: SlMode)
    fun onItemClicked(context: Context, item: ShoppingListItem, position: Int): Intent?
    fun onItemActionClicked(context: Context, item: ShoppingListItem, position: Int): Intent?

    fun getChevron(item: ShoppingListItem): Int
    val type: String
    fun getUnit(item: ShoppingListItem): QuantityUnit?

    enum class SlMode {
        LIST
    }

}
