/*
 * Holds a shopping list as a ShoppingListData of AbstractSLI lines and carries out all list edits:
 * adding or merging items, changing quantities, marking, deleting, and turning generic lines into
 * concrete SKUs. Edits made through this class clear isPriceInformationUpdated and notify the
 * registered ShoppingListListener observers; most add, update and convert paths also re-sort by
 * category when sortOrder is SORT_CATEGORY. Deleting all or marked lines first snapshots the whole
 * object through a Parcel copy, so restoreUndoBuffer can bring the lines back. The class is
 * Parcelable itself, and its write order and parcel constructor must stay in step.
 */
package com.obdalio.basketlegacy.manager.impl

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.eldevex.framework.caf.threading.ArrayListObservable
import com.eldevex.framework.caf.threading.Notifier
import com.eldevex.framework.caf.util.copyutil.CafParcelableCopyUtil
import com.obdalio.base.extensions.capitalizeFirstChar
import com.obdalio.basketlegacy.domain.data.products.SLIProduct
import com.obdalio.basketlegacy.domain.data.recipes.SLIIngredient
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingList
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListCategorySorting
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListData
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItemType
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException
import com.obdalio.basketlegacy.manager.ShoppingListCompare
import com.obdalio.basketlegacy.manager.ShoppingListListener
import com.obdalio.basketlegacy.synchronisation.data.BaseSynchronizeItem
import com.obdalio.basketlegacy.ui.views.amountview.QuantityUnitsHelper
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.QuantityUnit

class ShoppingListImpl : ShoppingList, Parcelable {
    /**
     * Last snapshot made by buildUndoBuffer; stays null until deleteAllLines or deleteMarkedLines
     * runs, and restoreUndoBuffer does nothing while it is null.
     */
    private var undoSerializer: CafParcelableCopyUtil<ShoppingListImpl>? = null
    /**
     * Listeners called through notifyObservers on every change that goes through
     * setPriceFlagAndNotify or notifyShoppingListChanged.
     */
    private val observable: ArrayListObservable<ShoppingListListener> = ArrayListObservable()
    override var shoppingListData: ShoppingListData = ShoppingListData()
    override var sortOrder: ShoppingList.SortType? = null
    /**
     * Cap on the number of lines; new lines beyond it are refused with a ShoppingListException of
     * code 1, while merges into existing lines are still allowed.
     */
    private val maxShoppingListItems: Int

    /**
     * Reset to false by every change made through setPriceFlagAndNotify, so any price data shown
     * for the old contents counts as stale.
     */
    override var isPriceInformationUpdated: Boolean = false

    /**
     * Default cap of 250 lines.
     */
    constructor() {
        maxShoppingListItems = 250
    }

    constructor(maxShoppingListItems: Int) {
        this.maxShoppingListItems = maxShoppingListItems
    }

    /**
     * Reads fields in the same order writeToParcel writes them: data, then sort ordinal, then cap;
     * changing one side without the other corrupts restored lists.
     */
    private constructor(parcel: Parcel) {
        shoppingListData =
            parcel.readParcelable(ShoppingListData::class.java.classLoader)
                ?: error("Failed to parse ShoppingListImpl shoppingListData")
        // -1 marks a missing sort order
        sortOrder = when (val sortOrdinal = parcel.readInt()) {
            -1 -> null
            else -> ShoppingList.SortType.values()[sortOrdinal]
        }
        maxShoppingListItems = parcel.readInt()
    }

    override fun getShoppingListItems(): List<AbstractSLI> = shoppingListData.getAllItems()

    override fun getTotalItemsCount(): Int = getShoppingListItems().size

    /**
     * Counts units, not lines: a pieces line adds its amount and any other unit adds 1, so 3
     * pieces plus 500 g gives 4; lines without a title and marked lines are skipped.
     */
    override fun getNrUnmarkedItemsCount(): Int {
        var count = 0
        for (item in getShoppingListItems()) {
            if (item.title != null && !item.marked) {
                count += getShoppingListCount(item)
            }
        }
        return count
    }

    /**
     * Same filter as getNrUnmarkedItemsCount but counts each qualifying line once.
     */
    override fun getNrUnmarkedItems(): Int {
        var count = 0
        for (item in shoppingListData.getAllItems()) {
            if (item.title != null && !item.marked) {
                count++
            }
        }
        return count
    }

    override fun getTotalPrice(): Price = shoppingListData.prices.subTotal ?: Price()

    /**
     * Takes the data as given, without processing quantities, sorting or notifying, unlike
     * updateShoppingListData.
     */
    constructor(shoppingListData: ShoppingListData) {
        maxShoppingListItems = 250
        this.shoppingListData = shoppingListData
    }

    override fun getGenericItemsList(): List<AbstractSLI> {
        val genericProductsList: MutableList<AbstractSLI> = ArrayList()
        for (abstractSLI in shoppingListData.getAllItems()) {
            if (abstractSLI.isGenericItem) {
                genericProductsList.add(abstractSLI)
            }
        }
        return genericProductsList
    }

    /**
     * Products count as unavailable when not orderable; ingredients only when they are also not
     * generic, so generic ingredients never appear here. removeUnavailableItems uses the same
     * selection.
     */
    override fun getUnavailableProducts(): List<AbstractSLI> {
        val shoppingListProductsList: MutableList<AbstractSLI> = ArrayList()
        val products: List<AbstractSLI> = getItemsForType(ShoppingListItemType.PRODUCT)
        for (abstractSLI in products) {
            if (!abstractSLI.isOrderable) {
                shoppingListProductsList.add(abstractSLI)
            }
        }
        val ingredients: List<AbstractSLI> = getItemsForType(ShoppingListItemType.INGREDIENT)
        for (abstractSLI in ingredients) {
            if (!abstractSLI.isGenericItem && !abstractSLI.isOrderable) {
                shoppingListProductsList.add(abstractSLI)
            }
        }
        return shoppingListProductsList
    }

    /**
     * Builds a deep copy by a Parcel round trip and clears isPriceUpdated on every product and
     * ingredient line. The copy uses the default cap of 250 and no sort order, so it is not sorted
     * and starts with no observers.
     */
    fun getShoppingListCopy(): ShoppingList {
        val cafCopyUtil = CafParcelableCopyUtil<ShoppingListData>()
        cafCopyUtil.copyToBuffer(shoppingListData)
        val shoppingListDataCopy = cafCopyUtil.readFromBuffer() as ShoppingListData
        for (item in shoppingListDataCopy.getAllItems()) {
            if (item.type == ShoppingListItemType.PRODUCT.value) {
                (item as SLIProduct).isPriceUpdated = false
            }
            if (item.type == ShoppingListItemType.INGREDIENT.value) {
                (item as SLIIngredient).isPriceUpdated = false
            }
        }
        val shoppingList = ShoppingListImpl()
        shoppingList.updateShoppingListData(shoppingListDataCopy)
        return shoppingList
    }

    /**
     * The list is sorted when category order is chosen; other orders only store the value and
     * leave the current line order as it is.
     */
    override fun updateSortOrder(sortOrder: ShoppingList.SortType?) {
        if (sortOrder == ShoppingList.SortType.SORT_CATEGORY) {
            sortShoppingListItems()
        }
        this.sortOrder = sortOrder
    }

    /**
     * Replaces the data, normalises each line's quantity unit, notifies listeners, and only then
     * sorts when category order is active.
     */
    override fun updateShoppingListData(shoppingListData: ShoppingListData) {
        this.shoppingListData = shoppingListData
        processQuantities()
        notifyShoppingListChanged()
        if (ShoppingList.SortType.SORT_CATEGORY == sortOrder) {
            sortShoppingListItems()
        }
    }

    /**
     * Produces one entry per line: quantity label, two spaces and a tab, the capitalised item
     * text, with marked lines wrapped in parentheses, each followed by an HTML line break.
     */
    override fun getItemsString(context: Context): String {
        val sb = StringBuilder()
        for (abstractSLI in shoppingListData.getAllItems()) {
            sb.append(QuantityUnitsHelper.getDisplayLabelForQuantity(context.resources, abstractSLI.quantity))
            sb.append("  \t")
            if (abstractSLI.marked) {
                sb.append("(")
            }
            val itemString: String =
                abstractSLI.toString(context).capitalizeFirstChar()
            sb.append(itemString)
            if (abstractSLI.marked) {
                sb.append(")")
            }
            sb.append("<br>")
        }
        return sb.toString()
    }

    /**
     * Pieces are compared case-insensitively; any other unit counts as a single item whatever its
     * amount.
     */
    fun getShoppingListCount(item: ShoppingListItem): Int {
        return if (item.quantity.unit.equals(QuantityUnit.PIECES.unit, ignoreCase = true)) item.quantity.amount else 1
    }

    override fun processQuantities() {
        for (abstractSLI in shoppingListData.getAllItems()) {
            abstractSLI.processQuantityUnit()
        }
    }

    /**
     * Merges into the first line that matchesSLI the given item, growing it by the item's step and
     * taking over its source tag; otherwise inserts the item at the top after the capacity check.
     * The returned position is the matched line's index taken before sorting, or 0 for a new line.
     */
    @Throws(ShoppingListException::class)
    override fun addIncreaseItem(item: AbstractSLI): Int {
        var added = false
        var pos = 0
        var itemIter: AbstractSLI? = null
        for (abstractSLI in shoppingListData.getAllItems()) {
            if (abstractSLI.matchesSLI(item)) {
                itemIter = abstractSLI
                break
            }
        }
        if (itemIter != null) {
            added = true
            itemIter.incrementBy(item.getIncreaseAmountStep())
            itemIter.addedRemovedFrom = item.addedRemovedFrom
            pos = shoppingListData.getAllItems().indexOf(itemIter)
        } else {
            item.let {
                // A full list only blocks new lines; with the cap of 250 and 250 lines, a
                // non-matching item throws code 1.
                if (shoppingListData.getAllItems().size >= maxShoppingListItems) {
                    throw ShoppingListException(IceException.IceExceptionType.CLIENT, 1)
                }
            }
        }
        if (!added) {
            @Suppress("UnstableApiUsage")
            shoppingListData.add(0, item)
        }
        if (sortOrder == ShoppingList.SortType.SORT_CATEGORY) {
            sortShoppingListItems()
        }
        setPriceFlagAndNotify()
        return pos
    }

    /**
     * Adds or increases the given products on the shopping list.
     * Unless unavailable products are allowed, a ShoppingListException is thrown when any product is unavailable;
     * one is also thrown when the shopping list has no room left for all products.
     */
    @Throws(ShoppingListException::class)
    override fun addIncreaseProducts(products: List<ProductListItem>, allowUnavailableProducts: Boolean) {
        // Availability is checked before capacity, so an unavailable product reports code 2 even
        // when the list is also full.
        if (!allowUnavailableProducts) {
            checkUnavailableProducts(products)
        }
        // Capacity is reserved for every product as a new line, even those that would merge: with
        // 248 of 250 lines, three products throw code 1.
        checkPositionsAvailableOnShoppingList(products.size)
        for (productListItem in products) {
            val item = SLIProduct(productListItem)
            // Marks the line's origin as added from a retail set.
            item.addedRemovedFrom = "retail_set"
            // Each product goes through addIncreaseItem, so sorting and listener notification
            // happen once per product.
            addIncreaseItem(item)
        }
    }

    /**
     * Unlike addIncreaseItem, matches by object identity and grows by 1, not by the item's step;
     * an instance not already in the list is added at the top as a new line.
     */
    @Throws(ShoppingListException::class)
    override fun addIncreaseItemLine(item: AbstractSLI): Int {
        var pos = 0
        var added = false
        for (abstractSLI in shoppingListData.getAllItems()) {
            if (item === abstractSLI) {
                item.incrementBy(1)
                added = true
                pos = shoppingListData.getAllItems().indexOf(abstractSLI)
                break
            }
        }
        if (!added) {
            item.let {
                if (shoppingListData.getAllItems().size >= maxShoppingListItems) {
                    throw ShoppingListException(IceException.IceExceptionType.CLIENT, 1)
                }
            }
        }
        if (!added) {
            @Suppress("UnstableApiUsage")
            shoppingListData.add(0, item)
        }
        if (sortOrder == ShoppingList.SortType.SORT_CATEGORY) {
            sortShoppingListItems()
        }
        setPriceFlagAndNotify()
        return pos
    }

    /**
     * Replaces the first line that matchesSLI the given item with that instance; when none matches
     * nothing is replaced, but sorting and notification still run.
     */
    override fun updateItem(item: AbstractSLI) {
        val shoppingListItems: List<AbstractSLI> = shoppingListData.getAllItems()
        for (i in shoppingListItems.indices) {
            val itemI = shoppingListItems[i]
            if (itemI.matchesSLI(item)) {
                @Suppress("UnstableApiUsage")
                shoppingListData.replace(itemI, item)
                break
            }
        }
        if (sortOrder == ShoppingList.SortType.SORT_CATEGORY) {
            sortShoppingListItems()
        }
        setPriceFlagAndNotify()
    }

    /**
     * Re-applies the line's own quantity through changeQuantityUnit without searching the list,
     * then notifies.
     */
    override fun updateItemLine(item: AbstractSLI) {
        item.changeQuantityUnit(item.quantity)
        setPriceFlagAndNotify()
    }

    /**
     * Shrinks the first matching line by the argument's step and removes that line once its
     * quantity is below the minimum. Returns true only when a line was removed; listeners are
     * notified even when nothing matched.
     */
    override fun decreaseItemAmount(item: AbstractSLI): Boolean {
        var removed = false
        for (abstractSLI in shoppingListData.getAllItems()) {
            if (item.matchesSLI(abstractSLI)) {
                abstractSLI.decrementBy(item.getIncreaseAmountStep())
                if (abstractSLI.quantity.isBelowMin) {
                    @Suppress("UnstableApiUsage")
                    shoppingListData.removeItem(abstractSLI)
                    removed = true
                }
                break
            }
        }
        setPriceFlagAndNotify()
        return removed
    }

    /**
     * Works on the given instance directly, lowering it by 1 rather than by its step.
     */
    override fun decreaseItemAmountLine(item: AbstractSLI): Boolean {
        item.decrementBy(1)
        var removed = false
        if (item.quantity.isBelowMin) {
            @Suppress("UnstableApiUsage")
            shoppingListData.removeItem(item)
            removed = true
        }
        setPriceFlagAndNotify()
        return removed
    }

    /**
     * Scans the list circularly from preferredPos so the match at or after that position wins:
     * with 5 lines and preferredPos 3, indices 3, 4, 0, 1, 2 are tried. An empty list skips the
     * loop, so the modulo never divides by zero.
     */
    private fun replaceItem(originalItem: ShoppingListItem, newItem: AbstractSLI, preferredPos: Int) {
        val shoppingListItems: List<AbstractSLI> = shoppingListData.getAllItems()
        val shoppingListSize = shoppingListItems.size
        for (i in 0 until shoppingListSize) {
            val index = (i + preferredPos) % shoppingListSize
            val itemI = shoppingListItems[index]
            if (originalItem.matchesSLI(itemI)) {
                @Suppress("UnstableApiUsage")
                shoppingListData.replace(itemI, newItem)
                break
            }
        }
        if (sortOrder == ShoppingList.SortType.SORT_CATEGORY) {
            sortShoppingListItems()
        }
        setPriceFlagAndNotify()
    }

    /**
     * Returns the first line the comparer accepts, or null when none does or the list is empty.
     */
    override fun findShoppingListItem(shoppingListCompare: ShoppingListCompare): AbstractSLI? {
        var result: AbstractSLI? = null
        for (item in shoppingListData.getAllItems()) {
            if (shoppingListCompare.compare(item)) {
                result = item
                break
            }
        }
        return result
    }

    /**
     * The snapshot is taken before clearing so restoreUndoBuffer can bring the lines back; the
     * count returned is the number of lines before clearing.
     */
    override fun deleteAllLines(): Int {
        buildUndoBuffer()
        val totalItemsCount = getTotalItemsCount()
        shoppingListData.clear()
        setPriceFlagAndNotify()
        return totalItemsCount
    }

    /**
     * Snapshots first for undo, like deleteAllLines; the return value is always 0.
     */
    override fun deleteMarkedLines(): Int {
        buildUndoBuffer()
        for (abstractSLI in shoppingListData.getAllItems()) {
            if (abstractSLI.marked) {
                @Suppress("UnstableApiUsage")
                shoppingListData.removeItem(abstractSLI)
            }
        }
        setPriceFlagAndNotify()
        return 0
    }

    /**
     * Both indices must lie inside the list, otherwise the call does nothing; this method neither
     * notifies listeners nor resets the price flag.
     */
    override fun swapRows(from: Int, to: Int) {
        val size = shoppingListData.getAllItems().size
        if (from in 0 until size && to in 0 until size) {
            val item1: AbstractSLI = shoppingListData.getAllItems()[from]
            val item2: AbstractSLI = shoppingListData.getAllItems()[to]
            @Suppress("UnstableApiUsage")
            shoppingListData.swap(item1, item2)
        }
    }

    override fun deleteItemLine(item: AbstractSLI) {
        var itemIter: AbstractSLI? = null
        for (abstractSLI in shoppingListData.getAllItems()) {
            if (item.matchesSLI(abstractSLI)) {
                itemIter = abstractSLI
                break
            }
        }
        if (itemIter != null) {
            @Suppress("UnstableApiUsage")
            shoppingListData.removeItem(itemIter)
        }
        setPriceFlagAndNotify()
    }

    /**
     * Lines without a title are ignored, matching the unmarked counts.
     */
    override fun hasMarkedItem(): Boolean {
        for (item in shoppingListData.getAllItems()) {
            if (item.title != null && item.marked) {
                return true
            }
        }
        return false
    }

    override fun markItemForPosition(position: Int) {
        markItem(shoppingListData.getAllItems()[position])
    }

    /**
     * Toggles the mark, so calling it twice restores the original state.
     */
    override fun markItem(item: AbstractSLI) {
        item.marked = !item.marked
        setPriceFlagAndNotify()
    }

    override fun hasGenericItems(): Boolean {
        for (abstractSLI in shoppingListData.getAllItems()) {
            if (abstractSLI.isGenericItem) {
                return true
            }
        }
        return false
    }

    @Throws(ShoppingListException::class)
    override fun checkPositionsAvailableOnShoppingList(amount: Int) {
        val freeItemLinesUnitLeft: Int = maxShoppingListItems - shoppingListData.getAllItems().size
        if (amount <= freeItemLinesUnitLeft) {
            return
        }
        throw ShoppingListException(IceException.IceExceptionType.CLIENT, 1)
    }

    @Throws(ShoppingListException::class)
    fun checkUnavailableProducts(products: List<ProductListItem>) {
        var unavailable = false
        for (item in products) {
            unavailable = !item.availability.isAvailable
            if (unavailable) {
                break
            }
        }
        if (unavailable) {
            throw ShoppingListException(IceException.IceExceptionType.CLIENT, 2)
        }
    }

    /**
     * Uses 0 as the starting point for the circular search and does not sort afterwards, unlike
     * the position-based overload.
     */
    override fun convertToSKU(originalItem: AbstractSLI, skuItem: AbstractSLI): AbstractSLI? {
        return convertToSKU(originalItem, skuItem, 0)
    }

    override fun hasNotOrderableItems(): Boolean {
        for (item in shoppingListData.getAllItems()) {
            if (!item.isOrderable) {
                return true
            }
        }
        return false
    }

    override fun hasOrderableItems(): Boolean {
        for (item in shoppingListData.getAllItems()) {
            if (item.isOrderable) {
                return true
            }
        }
        return false
    }

    override fun getItemsForType(sliType: ShoppingListItemType): List<AbstractSLI> {
        val shoppingListItems: MutableList<AbstractSLI> = ArrayList()
        for (abstractSLI in shoppingListData.getAllItems()) {
            if (abstractSLI.type == sliType.value) {
                shoppingListItems.add(abstractSLI)
            }
        }
        return shoppingListItems
    }

    /**
     * If the original already matches the SKU, the matching line is returned unchanged. Otherwise
     * the amount to carry over is the original's steps, at least 1. With no existing SKU line, the
     * SKU is raised by that amount minus one and takes the original's place; with an existing
     * line, that line absorbs the amount and the original is removed.
     */
    private fun convertToSKU(originalItem: AbstractSLI, skuItem: AbstractSLI, preferredPos: Int): AbstractSLI? {
        var itemExists: AbstractSLI? = null
        for (item in shoppingListData.getAllItems()) {
            if (item.matchesSLI(skuItem)) {
                itemExists = item
                break
            }
        }
        return if (originalItem.matchesSLI(skuItem)) {
            itemExists
        } else {
            val numSteps = originalItem.quantity.quantityAsSteps
            val amountToBeAdded = if (numSteps < 1) 1 else numSteps
            if (itemExists == null) {
                // An increase that would exceed the maximum is undone in full, so the SKU keeps
                // its starting quantity instead of being capped.
                skuItem.incrementBy(amountToBeAdded - 1)
                if (skuItem.quantity.isAboveMax) {
                    skuItem.decrementBy(amountToBeAdded - 1)
                }
                replaceItem(originalItem, skuItem, preferredPos)
                skuItem
            } else {
                // A line flagged as deleted is revived from zero, so a revived line ends with only
                // the carried amount.
                if (itemExists.isDeleted) {
                    itemExists.isDeleted = false
                    itemExists.quantity = itemExists.quantity.withAmount(0)
                }
                // Example: an existing line of 2 steps absorbing an original of 3 becomes 5; if 5
                // is above the maximum it falls back to 2, and the original is still removed.
                itemExists.incrementBy(amountToBeAdded)
                if (itemExists.quantity.isAboveMax) {
                    itemExists.decrementBy(amountToBeAdded)
                }
                removeOriginalItem(originalItem)
                itemExists
            }
        }
    }

    /**
     * Iterates over a copy made by toMutableList, so removing from the data does not alter the
     * list being walked; only the first matching line is removed.
     */
    private fun removeOriginalItem(itemToBeRemoved: ShoppingListItem) {
        val shoppingListItems: MutableList<AbstractSLI> = shoppingListData.getAllItems().toMutableList()
        for (item in shoppingListItems) {
            if (item.matchesSLI(itemToBeRemoved)) {
                @Suppress("UnstableApiUsage")
                shoppingListData.removeItem(item)
                break
            }
        }
        setPriceFlagAndNotify()
    }

    /**
     * Converts the line at genericItemPos, sorts if needed, and returns where the resulting line
     * sits after any sorting.
     */
    override fun convertToSKU(genericItemPos: Int, skuItem: AbstractSLI): Int {
        val itemExists: AbstractSLI? = convertToSKU(shoppingListData.getAllItems()[genericItemPos], skuItem, genericItemPos)
        if (sortOrder == ShoppingList.SortType.SORT_CATEGORY) {
            sortShoppingListItems()
        }
        return shoppingListData.getAllItems().indexOf(itemExists)
    }

    override fun slConvertToSKU(genericItemPos: Int, skuItem: AbstractSLI, showingMovMessage: Boolean): Int {
        // When showingMovMessage is true, the position is shifted down by one before conversion;
        // for example, 4 becomes 3.
        val pos: Int = if (showingMovMessage) genericItemPos - 1 else genericItemPos
        return convertToSKU(pos, skuItem)
    }

    /**
     * Copies the whole object, data and sort order included, through a Parcel, replacing any
     * earlier snapshot.
     */
    private fun buildUndoBuffer() {
        val cafCopyUtil = CafParcelableCopyUtil<ShoppingListImpl>()
        cafCopyUtil.copyToBuffer(this)
        undoSerializer = cafCopyUtil
    }

    override fun restoreUndoBuffer() {
        // The snapshot is not cleared after reading, so restoring again returns to the same state.
        val shoppingList: ShoppingListImpl = undoSerializer?.readFromBuffer() ?: return
        // A fresh ShoppingListData is filled with the snapshot's lines instead of adopting the
        // snapshot's data object.
        shoppingListData = ShoppingListData().apply {
            addAll(shoppingList.shoppingListData.getAllItems())
        }
        // Re-applies the saved sort order, which also re-sorts the restored lines when it is
        // category order.
        updateSortOrder(shoppingList.sortOrder)
        notifyShoppingListChanged()
    }

    private fun setPriceFlagAndNotify() {
        isPriceInformationUpdated = false
        notifyShoppingListChanged()
    }

    private fun notifyShoppingListChanged() {
        notifyObservers { listener -> listener.onShoppingListChanged() }
    }

    override fun addObserver(shoppingListListener: ShoppingListListener) {
        observable.addObserver(shoppingListListener)
    }

    override fun removeObserver(shoppingListListener: ShoppingListListener) {
        observable.removeObserver(shoppingListListener)
    }

    override fun addWeakObserver(shoppingListListener: ShoppingListListener) {
        observable.addWeakObserver(shoppingListListener)
    }

    override fun removeWeakObserver(shoppingListListener: ShoppingListListener) {
        observable.removeWeakObserver(shoppingListListener)
    }

    override fun notifyObservers(notifier: Notifier<ShoppingListListener>) {
        observable.notifyObservers(notifier)
    }

    override fun describeContents(): Int = 0

    /**
     * Write order must match the parcel constructor; a null sort order is written as -1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(shoppingListData, 0)
        dest.writeInt(sortOrder?.ordinal ?: -1)
        dest.writeInt(maxShoppingListItems)
    }

    override fun removeAllGenericTerms() {
        for (shoppingListItem in shoppingListData.getAllItems()) {
            if (shoppingListItem.isGenericItem) {
                @Suppress("UnstableApiUsage")
                shoppingListData.removeItem(shoppingListItem)
            }
        }
        setPriceFlagAndNotify()
    }

    /**
     * Collects the lines first and removes them afterwards, so the data is not altered while it is
     * being walked.
     */
    override fun removeUnavailableItems() {
        val shoppingListProductsList: MutableList<AbstractSLI> = ArrayList()
        for (abstractSLI in getItemsForType(ShoppingListItemType.PRODUCT)) {
            if (!abstractSLI.isOrderable) {
                shoppingListProductsList.add(abstractSLI)
            }
        }
        for (abstractSLI in getItemsForType(ShoppingListItemType.INGREDIENT)) {
            if (!abstractSLI.isGenericItem && !abstractSLI.isOrderable) {
                shoppingListProductsList.add(abstractSLI)
            }
        }
        for (shoppingListItem in shoppingListProductsList) {
            @Suppress("UnstableApiUsage")
            shoppingListData.removeItem(shoppingListItem)
        }
        setPriceFlagAndNotify()
    }

    @Throws(ShoppingListException::class)
    override fun addIncreaseItemOnTopOfSL(item: AbstractSLI): Int {
        var added = false
        for (abstractSLI in shoppingListData.getAllItems()) {
            if (item.matchesSLI(abstractSLI)) {
                added = true
                item.incrementBy(abstractSLI.getIncreaseAmountStep())
                shoppingListData.removeItem(abstractSLI)
                shoppingListData.add(0, item)
                break
            }
        }
        if (!added) {
            item.let {
                if (shoppingListData.getAllItems().size >= maxShoppingListItems) {
                    throw ShoppingListException(IceException.IceExceptionType.CLIENT, 1)
                }
            }
            @Suppress("UnstableApiUsage")
            shoppingListData.add(0, item)
        }
        if (sortOrder == ShoppingList.SortType.SORT_CATEGORY) {
            sortShoppingListItems()
        }
        setPriceFlagAndNotify()
        return 0
    }

    /**
     * Orders lines by the position of their category, derived from each line's category
     * description, with lower positions first.
     */
    private fun sortShoppingListItems() {
        shoppingListData.sort { item1: AbstractSLI, item2: AbstractSLI ->
            val sortingItem1 = ShoppingListCategorySorting.fromString(item1.categoryDescription)
            val sortingItem2 = ShoppingListCategorySorting.fromString(item2.categoryDescription)
            sortingItem1.position - sortingItem2.position
        }
    }

    /**
     * Android requires this companion to be named CREATOR so Parcel can rebuild instances through
     * the private parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ShoppingListImpl> {
        override fun createFromParcel(source: Parcel): ShoppingListImpl = ShoppingListImpl(source)
        override fun newArray(size: Int): Array<ShoppingListImpl?> = arrayOfNulls(size)
    }
}
