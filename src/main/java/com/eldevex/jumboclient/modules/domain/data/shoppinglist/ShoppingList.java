/*
 * Contract for a shopping list that ShoppingListListener observers can subscribe to, holding
 * AbstractSLI entries addressed either by object or by row position. Its whole state can be read
 * or replaced as one ShoppingListData, and its ordering is chosen with SortType. Several add
 * methods and the capacity check are declared to throw ShoppingListException, so callers must
 * handle it.
 */
package com.eldevex.jumboclient.modules.domain.data.shoppinglist;

import android.content.Context;

import com.eldevex.framework.caf.threading.Observable;
import com.eldevex.jumboclient.modules.domain.data.products.Price;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.error.ShoppingListException;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListCompare;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListListener;

import java.util.List;

public interface ShoppingList extends Observable<ShoppingListListener> {

    int addIncreaseItem(AbstractSLI item) throws ShoppingListException;

    int addIncreaseItemLine(AbstractSLI item) throws ShoppingListException;

    int addIncreaseItemOnTopOfSL(AbstractSLI item) throws ShoppingListException;

    boolean decreaseItemAmount(AbstractSLI item);

    boolean decreaseItemAmountLine(AbstractSLI item);

    void updateItem(AbstractSLI item);

    void updateItemLine(AbstractSLI item);

    void markItem(AbstractSLI item);

    void markItemForPosition(int position);

    /**
     * Position-based overload; the other convertToSKU takes the item itself and returns an
     * AbstractSLI.
     */
    void convertToSKU(final int position, final AbstractSLI newSliProduct);

    void deleteItemLine(AbstractSLI item);

    boolean hasOrderableItems();

    boolean hasNotOrderableItems();

    boolean hasValidReservedTimeslot();

    boolean hasMarkedItem();

    void removeAllGenericTerms();

    int getTotalItemsCount();

    int getNrUnmarkedItems();

    int getNrUnmarkedItemsCount();

    void processQuantities();

    String getItemsString(Context context);

    int deleteMarkedLines();

    int deleteAllLines();

    boolean isPriceInformationUpdated();

    /**
     * Get the price information for the shopping list.
     */
    Price getTotalPrice();

    List<AbstractSLI> getShoppingListItems();

    List<AbstractSLI> getUnavailableProducts();

    void removeUnavailableItems();

    void swapRows(int fromPosition, int toPosition);

    void restoreUndoBuffer();

    /**
     * Pairs with setShoppingListData to read or replace the backing state as one object.
     */
    ShoppingListData getShoppingListData();

    void setShoppingListData(ShoppingListData shoppingListData);

    /**
     * Returns a boolean yet may also throw, so a caller has to handle both a false result and the
     * exception.
     */
    boolean positionsAvailableOnShoppingList(int positionsAvailableOnShoppingList)
            throws ShoppingListException;

    List<AbstractSLI> getItemsForType(final ShoppingListItemType type);

    AbstractSLI findShoppingListItem(final ShoppingListCompare compare);

    SortType getSortOrder();

    void setSortOrder(final SortType sortOrder);

    AbstractSLI convertToSKU(final AbstractSLI convertToSKUItem, final AbstractSLI sliProduct);

    List<AbstractSLI> getGenericItemsList();

    boolean hasGenericItems();

    /**
     * The two values passed to setSortOrder and returned by getSortOrder.
     */
    public enum SortType {
        SORT_INPUT,
        SORT_CATEGORY
    }
}
