/*
 * Declares a shopping list that callers can watch through ShoppingListListener, held either
 * strongly or weakly, and that exposes its items, sync data and sort order. Its calls cover adding
 * or increasing items, decreasing them, marking, deleting lines, turning generic entries into SKU
 * items, reordering rows, restoring an undo buffer, and totals of price and counts.
 * Implementations hold the state; this interface fixes only the calls and what they return.
 */
package com.obdalio.basketlegacy.domain.data.shoppinglist

import android.content.Context

import com.eldevex.framework.caf.threading.Observable
import com.eldevex.framework.caf.threading.WeaklyObservable
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException
import com.obdalio.basketlegacy.manager.ShoppingListCompare
import com.obdalio.basketlegacy.manager.ShoppingListListener
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.ProductListItem

@Deprecated(message = "Replace with ShoppingBasket")
interface ShoppingList : Observable<ShoppingListListener>, WeaklyObservable<ShoppingListListener> {

    fun getShoppingListItems(): List<AbstractSLI>

    val shoppingListData: ShoppingListData

    fun updateShoppingListData(shoppingListData: ShoppingListData)

    fun getItemsString(context: Context): String

    @Throws(ShoppingListException::class)
    fun checkPositionsAvailableOnShoppingList(amount: Int)

    fun removeAllGenericTerms()

    fun findShoppingListItem(shoppingListCompare: ShoppingListCompare): AbstractSLI?

    fun deleteMarkedLines(): Int

    fun deleteAllLines(): Int

    fun removeUnavailableItems()

    fun updateItem(item: AbstractSLI)

    fun hasGenericItems(): Boolean

    fun hasMarkedItem(): Boolean

    fun updateItemLine(item: AbstractSLI)

    fun deleteItemLine(item: AbstractSLI)

    /**
     * This overload takes the item to replace and returns an AbstractSLI or null; the next one
     * takes the generic item's position and returns an Int instead.
     */
    fun convertToSKU(
        originalItem: AbstractSLI,
        skuItem: AbstractSLI
    ): AbstractSLI?


    fun convertToSKU(
        genericItemPos: Int,
        skuItem: AbstractSLI
    ): Int

    /**
     * Same inputs as the position-based convertToSKU plus a showingMovMessage flag.
     */
    fun slConvertToSKU(
        genericItemPos: Int,
        skuItem: AbstractSLI,
        showingMovMessage: Boolean
    ): Int


    fun swapRows(from: Int, to: Int)

    /**
     * Takes a nullable SortType, matching the nullable sortOrder property.
     */
    fun updateSortOrder(sortOrder: SortType?)

    val sortOrder: SortType?

    fun getItemsForType(sliType: ShoppingListItemType): List<AbstractSLI>

    fun getTotalPrice(): Price

    fun getTotalItemsCount(): Int

    fun getNrUnmarkedItemsCount(): Int

    fun getNrUnmarkedItems(): Int

    fun getUnavailableProducts(): List<AbstractSLI>

    fun getGenericItemsList(): List<AbstractSLI>

    val isPriceInformationUpdated: Boolean

    fun markItem(item: AbstractSLI)

    fun hasOrderableItems(): Boolean

    fun hasNotOrderableItems(): Boolean

    fun markItemForPosition(position : Int)

    @Throws(ShoppingListException::class)
    fun addIncreaseProducts(products: List<ProductListItem>, allowUnavailableProducts: Boolean)

    fun processQuantities()

    fun restoreUndoBuffer()

    @Throws(ShoppingListException::class)
    fun addIncreaseItem(item: AbstractSLI) : Int

    fun decreaseItemAmount(item: AbstractSLI) : Boolean

    @Throws(ShoppingListException::class)
    fun addIncreaseItemLine(item: AbstractSLI): Int

    fun decreaseItemAmountLine(item: AbstractSLI): Boolean

    @Throws(ShoppingListException::class)
    fun addIncreaseItemOnTopOfSL(item: AbstractSLI): Int

    /**
     * Input order or grouping by category.
     */
    enum class SortType {
        SORT_INPUT,
        SORT_CATEGORY
    }
}
