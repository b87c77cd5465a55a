/*
 * Keeps a shopping list's items in a ShoppingListData and offers the operations the UI needs:
 * adding or increasing lines, decreasing, marking, deleting, swapping, converting generic lines
 * into concrete SKU items, and counting or filtering items. Almost every content change ends in
 * setPriceFlagAndNotify, which marks the price information as stale and then tells every
 * registered ShoppingListListener. New lines go to the top of the list and are refused once the
 * item limit is reached. The whole list can be written to a Parcel, and that is also how deep
 * copies and the one-step undo buffer for bulk deletes are made.
 */
package com.eldevex.jumboclient.modules.manager.shoppinglist.impl;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;
import com.eldevex.framework.caf.threading.ArrayListObservable;
import com.eldevex.framework.caf.threading.Notifier;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnitsHelper;
import com.eldevex.framework.caf.util.copyutil.CafParcelableCopyUtil;
import com.eldevex.jumboclient.modules.domain.data.products.Price;
import com.eldevex.jumboclient.modules.domain.data.products.SLIProduct;
import com.eldevex.jumboclient.modules.domain.data.recipes.SLIIngredient;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.AbstractSLI;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingList;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListData;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItem;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItemType;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListCompare;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Items live in shoppingListData; the sort order and the item limit are kept beside them and
 * travel with the Parcel, while observers and the price flag do not.
 */
public class ShoppingListImpl implements ShoppingList, Parcelable
{

    /**
     * Caps the number of lines, not quantities; transient only affects Java serialization, so
     * writeToParcel still writes this value.
     */
    private transient int maxShoppingListItems;


    private ShoppingListData shoppingListData = new ShoppingListData();
    private transient SortType sortOrder = ShoppingList.SortType.SORT_INPUT;

    /**
     * Not written to the Parcel, so a list rebuilt from a Parcel starts with false.
     */
    private boolean priceInformationUpdated = false;
    /**
     * Holds the Parcel snapshot taken by buildUndoBuffer before a bulk delete; it stays null until
     * the first such delete.
     */
    private CafParcelableCopyUtil<ShoppingListImpl> undoSerializer = null;


    public ShoppingListImpl()
    {
        maxShoppingListItems = 250;
    }

    public ShoppingListImpl(int maxShoppingListItems)
    {
        this.maxShoppingListItems = maxShoppingListItems;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (data, sort ordinal or -1,
     * item limit); changing one side without the other corrupts the result.
     */
    private ShoppingListImpl(Parcel in)
    {
        shoppingListData = in.readParcelable(ShoppingListData.class.getClassLoader());
        int tmpSortOrder = in.readInt();
        // The sort order is stored by ordinal, so -1 means null and reordering the SortType
        // constants changes what stored parcels decode to.
        this.sortOrder = tmpSortOrder == -1 ? null : SortType.values()[tmpSortOrder];
        this.maxShoppingListItems = in.readInt();
    }

    /**
     * Unlike setShoppingListData, this neither runs processQuantities nor notifies; it also uses
     * the default limit of 250.
     */
    public ShoppingListImpl(ShoppingListData shoppingListData)
    {
        maxShoppingListItems = 250;
        this.shoppingListData = shoppingListData;
    }



    /**
     * Makes a deep copy by writing the data to a parcel buffer and reading it back, so changes to
     * the copy's items do not reach this list. The copy uses the default constructor, so it gets
     * the limit 250 and SORT_INPUT regardless of this list's settings.
     */
    public ShoppingList getShoppingListCopy()
    {
        CafParcelableCopyUtil<ShoppingListData> slDataSerializer
                = new CafParcelableCopyUtil<ShoppingListData>();
        slDataSerializer.copyToBuffer(getShoppingListData());
        ShoppingListData slData = slDataSerializer.readFromBuffer();

        for (AbstractSLI sli : slData.getAllItems())
        {
            // The type is compared as its string value, and the cast relies on items with that
            // type value being of the matching class.
            if (sli.getType().equals(ShoppingListItemType.PRODUCT.getValue()))
            {
                ((SLIProduct) sli).setIsPriceUpdated(false);
            }
            if (sli.getType().equals(ShoppingListItemType.INGREDIENT.getValue()))
            {
                ((SLIIngredient) sli).setIsPriceUpdated(false);
            }
        }
        ShoppingList slCopy = new ShoppingListImpl();
        slCopy.setShoppingListData(slData);
        return slCopy;
    }

    @Override
    public SortType getSortOrder()
    {
        return sortOrder;
    }

    @Override
    public void setSortOrder( SortType sortOrder )
    {
        this.sortOrder = sortOrder;
    }

    @Override
    public List<AbstractSLI> getShoppingListItems()
    {

        return shoppingListData.getAllItems();
    }

    @Override
    public void setShoppingListData( ShoppingListData sld )
    {
        // A null argument is silently ignored: the old data stays and no observer is notified.
        if (sld != null)
        {
            this.shoppingListData = sld;
            processQuantities();
            notifyShoppingListChanged();
        }
    }


    @Override
    public ShoppingListData getShoppingListData()
    {
        return shoppingListData;
    }

    @Override
    public String getItemsString( Context context )
    {
        // Produces one line per item, separated by <br>. Each line holds the quantity label, two
        // spaces and a tab, then the item text with its first letter uppercased, wrapped in
        // parentheses when the item is marked. For example, a marked item with text "milk" and
        // label "2" gives "2  \t(Milk)<br>". The item text must be non-empty for the
        // capitalisation step.
        StringBuilder sb = new StringBuilder();
        for (ShoppingListItem item : shoppingListData.getAllItems())
        {
            sb.append(QuantityUnitsHelper.getDisplayLabelForQuantity(
                    context.getResources(),item.getQuantity())).append("  \t");
            if (item.isMarked())
            {
                sb.append("(");
            }
            String itemText = item.toString(context);
            sb.append(itemText.substring(0, 1).toUpperCase(Locale.getDefault())
                    + itemText.substring(1));
            if (item.isMarked())
            {
                sb.append(")");
            }
            sb.append("<br>");
        }

        return sb.toString();
    }

    @Override
    public int getTotalItemsCount()
    {
        // Sums getShoppingListCount over all lines; for example, 3 pieces of one item plus 500 g
        // of another gives 3 + 1 = 4.
        int i = 0;
        for (ShoppingListItem item : getShoppingListItems())
        {
            i += getShoppingListCount(item);
        }
        return i;
    }

    @Override
    public int getNrUnmarkedItemsCount()
    {
        // Same weighting as getTotalItemsCount, but lines without a title and marked lines are
        // skipped.
        int i = 0;
        for (ShoppingListItem item : getShoppingListItems())
        {
            if ( item.getTitle() != null)
            {
                if (!item.isMarked())
                {
                    i += getShoppingListCount(item);
                }
            }
        }
        return i;
    }

    /**
     * A line measured in pieces counts as its amount, and a line in any other unit counts as 1;
     * the unit comparison ignores case.
     */
    public int getShoppingListCount(ShoppingListItem item)
    {
        return item.getQuantity().getUnit().equalsIgnoreCase(QuantityUnitsHelper.PIECES.getUnit()) ?
                item.getQuantity().getAmount() : 1;
    }

    @Override
    public void processQuantities()
    {
        for (ShoppingListItem sliItem : shoppingListData.getAllItems())
        {
            sliItem.processQuantityUnit();
        }
    }


    /**
     * Matches by matchesSLI rather than identity. A matching line grows by the incoming item's
     * increase step and keeps its position. The limit is checked only when a new line would be
     * added, so increasing an existing line never throws. For example, at 250 of 250 lines a new
     * item throws error code 1, while a matching one still increments. Returns 0 in every path
     * that does not throw.
     */
    @Override
    public int addIncreaseItem(AbstractSLI item) throws ShoppingListException
    {
        boolean found = false;
        List<AbstractSLI> slItems = shoppingListData.getAllItems();
        for (AbstractSLI existingItem : slItems)
        {
            if (item.matchesSLI(existingItem))
            {
                existingItem.incrementBy(item.getIncreaseAmountStep());
                found = true;
                item = existingItem;
                break;
            }
        }
        if (!found)
        {
            if (slItems.size() >= maxShoppingListItems)
            {
                throw new ShoppingListException(IceException.IceExceptionType.CLIENT, 1);
            }
            shoppingListData.add(0, item);
        }

        setPriceFlagAndNotify();

        return 0;
    }

    @Override
    public int addIncreaseItemLine(AbstractSLI item) throws ShoppingListException
    {
        // Unlike addIncreaseItem, this looks for the very same instance (==), and a found line is
        // increased by exactly 1 rather than by its increase step.
        boolean found = false;
        List<AbstractSLI> slItems = shoppingListData.getAllItems();
        for (ShoppingListItem existingItem : slItems)
        {
            if (item == existingItem)
            {
                found = true;
                break;
            }
        }
        if (!found)
        {
            if (slItems.size() >= maxShoppingListItems)
            {
                throw new ShoppingListException(IceException.IceExceptionType.CLIENT, 1);
            }
            shoppingListData.add(0, item);
        }
        else
        {
            item.incrementBy(1);
        }
        setPriceFlagAndNotify();
        return 0;
    }

    @Override
    public void updateItem( AbstractSLI item )
    {
        // Replaces the first saved line that matches with the given instance, in place. Observers
        // are notified even when nothing matched.
        List<AbstractSLI> allItems = shoppingListData.getAllItems();
        for (int i = 0; i < allItems.size(); i++)
        {
            AbstractSLI savedItem = allItems.get(i);
            if (savedItem.matchesSLI(item))
            {
                shoppingListData.replace(savedItem, item);
                break;
            }
        }
        setPriceFlagAndNotify();
    }

    /**
     * Simply replace the amount with the value set on the item Quantity, If it contains units
     * we translate them into the corresponding steps
     * @param item The item to be updated on the list
     */
    @Override
    public void updateItemLine(AbstractSLI item)
    {
        // Works on the passed instance directly without looking it up in the list, so it only
        // affects the list if that instance is one of its lines.
        item.changeQuantityUnit(item.getQuantity());
        setPriceFlagAndNotify();
    }


    @Override
    public boolean decreaseItemAmount( AbstractSLI item )
    {
        // Only the first matching line is decreased by 1. It is removed once its quantity drops
        // below the minimum, and true is returned only in that case. Without a match it returns
        // false but still notifies.
        boolean isItemdeleted = false;
        List<AbstractSLI> allItems = shoppingListData.getAllItems();
        for (AbstractSLI existingItem : allItems)
        {
            if (item.matchesSLI(existingItem))
            {
                existingItem.decrementBy(1);

                if (existingItem.getQuantity().isBelowMin())
                {
                    shoppingListData.removeItem(existingItem);
                    isItemdeleted = true;
                }

                break;
            }
        }
        setPriceFlagAndNotify();
        return isItemdeleted;
    }

    @Override
    public boolean decreaseItemAmountLine( AbstractSLI item )
    {
        boolean isItemdeleted = false;
        // Acts on the given instance itself, with no matchesSLI lookup.
        item.decrementBy(1);
        if (item.getQuantity().isBelowMin())
        {
            shoppingListData.removeItem(item);
            isItemdeleted = true;
        }
        setPriceFlagAndNotify();
        return isItemdeleted;
    }

    /**
     * Scans the list circularly from preferredPos, so a match at the preferred index wins over an
     * earlier duplicate. For example, with 5 lines and preferredPos 3, the indices tried are 3, 4,
     * 0, 1, 2. preferredPos must not be negative. On an empty list the loop body never runs, so
     * the modulo by zero is never evaluated.
     */
    private void replaceItem( ShoppingListItem originalItem, AbstractSLI newItem, int preferredPos )
    {
        List<AbstractSLI> shoppingListItems = shoppingListData.getAllItems();
        int shoppingListSize = shoppingListItems.size();

        for (int i = 0; i < shoppingListSize; i++)
        {
            int index = (i + preferredPos) % shoppingListSize;
            AbstractSLI existingItem = shoppingListItems.get(index);
            if (originalItem.matchesSLI(existingItem))
            {
                shoppingListData.replace(existingItem, newItem);
                break;
            }
        }

        setPriceFlagAndNotify();
    }


    @Override
    public AbstractSLI findShoppingListItem( ShoppingListCompare shoppingListCompare )
    {
        // Returns the first line the comparator accepts, in list order, or null when none does.
        for (AbstractSLI sli : shoppingListData.getAllItems())
        {
            if (shoppingListCompare.compare(sli))
            {
                return sli;
            }
        }
        return null;
    }

    @Override
    public int deleteAllLines()
    {
        // The snapshot must be taken before clearing so restoreUndoBuffer can bring the lines
        // back. The returned count is the piece-weighted total from getTotalItemsCount, read
        // before the clear.
        buildUndoBuffer();
        int deletedCount = getTotalItemsCount();
        shoppingListData.clear();
        setPriceFlagAndNotify();
        return deletedCount;
    }

    @Override
    public int deleteMarkedLines()
    {
        // Takes a new undo snapshot, replacing any earlier one. Unlike deleteAllLines, this
        // returns 0 rather than a count.
        buildUndoBuffer();
        List<AbstractSLI> allItems = shoppingListData.getAllItems();
        for (AbstractSLI item : allItems)
        {
            if (item.isMarked())
            {
                shoppingListData.removeItem(item);
            }
        }
        setPriceFlagAndNotify();
        return 0;
    }

    @Override
    public void swapRows( int from, int to )
    {
        List<AbstractSLI> allItems = shoppingListData.getAllItems();
        int count = allItems.size();

        // Indices outside 0..size-1 are ignored. No observers are notified here, unlike the other
        // mutators.
        if (from < count && from >= 0 && to < count && to >= 0)
        {

            AbstractSLI fromItem = allItems.get(from);
            AbstractSLI toItem = allItems.get(to);

            shoppingListData.swap(fromItem, toItem);
        }
    }


    @Override
    public int getNrUnmarkedItems()
    {
        // Counts lines, not pieces: unlike getNrUnmarkedItemsCount, a line of 6 pieces counts as
        // 1. Lines without a title are skipped.
        int i = 0;
        for (AbstractSLI item : shoppingListData.getAllItems())
        {
            if ( item.getTitle() != null)
            {
                if (!item.isMarked())
                {
                    i++;
                }
            }
        }
        return i;
    }




    @Override
    public void deleteItemLine(AbstractSLI itemToDelete)
    {
        // Only the first line matching by matchesSLI is removed; observers are notified whether or
        // not one was found.
        List<AbstractSLI> allItems = shoppingListData.getAllItems();
        for (AbstractSLI item : allItems)
        {
            if (itemToDelete.matchesSLI(item))
            {
                shoppingListData.removeItem(item);
                break;
            }
        }
        setPriceFlagAndNotify();
    }


    @Override
    public boolean hasMarkedItem()
    {
        for (AbstractSLI shoppingListItem : shoppingListData.getAllItems())
        {
            if ( shoppingListItem.getTitle() != null)
            {
                if (shoppingListItem.isMarked())
                {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void markItemForPosition(int position)
    {
        // position must be a valid index, or get throws before anything changes.
        AbstractSLI item = shoppingListData.getAllItems().get(position);
        markItem(item);
    }

    @Override
    public void markItem( AbstractSLI item )
    {
        // Toggles the mark, so calling this twice restores the original state; marking counts as a
        // change and resets the price flag.
        item.setMarked(!item.isMarked());
        setPriceFlagAndNotify();
    }

    @Override
    public Price getTotalPrice()
    {
        // The total comes from the prices stored with the data, not from the items, so it can be
        // stale while isPriceInformationUpdated is false.
        return shoppingListData.getPrices().getSubTotal();
    }




    @Override
    public boolean hasGenericItems()
    {
        for (ShoppingListItem shoppingListItem : shoppingListData.getAllItems())
        {
            if (shoppingListItem.isGenericItem())
            {
                return true;
            }
        }
        return false;
    }




    @Override
    public List<AbstractSLI> getGenericItemsList()
    {
        // Returns a new list holding the same item instances; changing membership of the result
        // does not touch the shopping list.
        List<AbstractSLI> genericItems = new ArrayList<AbstractSLI>();
        for (AbstractSLI shoppingListItem : shoppingListData.getAllItems())
        {
            if (shoppingListItem.isGenericItem())
            {
                genericItems.add(shoppingListItem);
            }
        }
        return genericItems;
    }





    @Override
    public boolean positionsAvailableOnShoppingList(int nr) throws ShoppingListException
    {
        // Throws instead of returning false, so the method never returns false. For example, with
        // limit 250 and 245 lines, nr up to 5 returns true and 6 throws error code 1.
        if (nr > maxShoppingListItems - shoppingListData.getAllItems().size())
        {
            throw new ShoppingListException(
                    IceException.IceExceptionType.CLIENT, 1);
        }
        else
        {
            return true;
        }
    }


    @Override
    public AbstractSLI convertToSKU( AbstractSLI originalItem, AbstractSLI skuItem )
    {
        // Starts the replacement scan at the top of the list.
        return convertToSKU(originalItem, skuItem, 0);
    }

    @Override
    public boolean hasNotOrderableItems()
    {
        for (AbstractSLI existingItem : shoppingListData.getAllItems())
        {
            if (existingItem.isOrderable() == false)
            {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean hasOrderableItems()
    {
        for (AbstractSLI existingItem : shoppingListData.getAllItems())
        {
            if (existingItem.isOrderable())
            {
                return true;
            }
        }
        return false;
    }



    @Override
    public List<AbstractSLI> getUnavailableProducts()
    {
        // Products count when they are not orderable, and ingredients only when they are also not
        // generic. Products come first in the result, then ingredients.
        List<AbstractSLI> unavailableProducts = new ArrayList<AbstractSLI>();
        for (AbstractSLI sliProduct : getItemsForType(ShoppingListItemType.PRODUCT))
        {
            if (!sliProduct.isOrderable())
            {
                unavailableProducts.add(sliProduct);
            }
        }
        for (AbstractSLI sliProduct : getItemsForType(ShoppingListItemType.INGREDIENT))
        {
            if (!sliProduct.isGenericItem() && !sliProduct.isOrderable())
            {
                unavailableProducts.add(sliProduct);
            }
        }
        return unavailableProducts;
    }

    @Override
    public List<AbstractSLI> getItemsForType(ShoppingListItemType sliType)
    {
        // Filters by comparing each item's type string to sliType's value, keeping list order.
        List<AbstractSLI> items = new ArrayList<AbstractSLI>();
        for (AbstractSLI sli : shoppingListData.getAllItems())
        {
            if (sli.getType().equals(sliType.getValue()))
            {
                items.add(sli);
            }
        }
        return items;
    }

    /**
     * Finds the SKU's existing line, if any. When the original item already matches the SKU,
     * nothing changes and that line (or null) is returned. Otherwise the original's quantity, in
     * steps and at least 1, moves onto the SKU line, and the original line disappears. The SKU
     * line on the list is returned.
     */
    private AbstractSLI convertToSKU( AbstractSLI originalItem, AbstractSLI skuItem,
            int preferredPos )
    {
        // see if we already have this item on our list
        AbstractSLI alreadyOnListSKU = null;
        for (AbstractSLI existingItem : shoppingListData.getAllItems())
        {
            if (existingItem.matchesSLI(skuItem))
            {
                alreadyOnListSKU = existingItem;
                break;
            }
        }
        if (!originalItem.matchesSLI(skuItem))
        {
            // An original with zero steps still carries one step, so the SKU never ends up empty.
            int amountInSteps = Math.max(originalItem.getQuantity().getQuantityAsSteps(), 1);
            if (alreadyOnListSKU == null)
            {
                // Adds one step less than the original's, so a SKU starting at one step ends at
                // the original's count; for example, 3 steps gives an increment of 2. When this
                // passes the maximum, the increment is taken back and the SKU keeps its own
                // amount.
                skuItem.incrementBy(amountInSteps - 1);
                if (skuItem.getQuantity().isAboveMax())
                {
                    skuItem.decrementBy(amountInSteps - 1);
                }
                // The SKU takes the original line's position rather than being added to the top;
                // replaceItem also notifies.
                replaceItem(originalItem, skuItem, preferredPos);
                alreadyOnListSKU = skuItem;
            }
            else
            {
                // A line flagged deleted is revived from zero, so its old amount is not added to.
                if (alreadyOnListSKU.isDeleted())
                {
                    alreadyOnListSKU.setDeleted(false);
                    alreadyOnListSKU.getQuantity().setQuantityBySteps(0);
                }
                // For example, an existing SKU at 2 steps absorbing an original of 3 steps ends at
                // 5. If that passes the maximum, the addition is undone and the line keeps 2.
                alreadyOnListSKU.incrementBy(amountInSteps);
                if (alreadyOnListSKU.getQuantity().isAboveMax())
                {
                    alreadyOnListSKU.decrementBy(amountInSteps);
                }
                removeOriginalItem(originalItem);
            }
        }
        return alreadyOnListSKU;
    }

    private void removeOriginalItem( ShoppingListItem item )
    {
        // Removes only the first line matching by matchesSLI and notifies afterwards.
        for (AbstractSLI existingItem : shoppingListData.getAllItems())
        {
            if (existingItem.matchesSLI(item))
            {
                shoppingListData.removeItem(existingItem);
                break;
            }
        }
        setPriceFlagAndNotify();
    }


    @Override
    public void convertToSKU( int genericItemPos, AbstractSLI skuItem )
    {
        // The index serves both to fetch the generic line and as the preferred start for
        // replaceItem, so the SKU lands in that same slot. An invalid index throws from get.
        AbstractSLI genericItem = shoppingListData.getAllItems().get(genericItemPos);
        convertToSKU(genericItem,skuItem, genericItemPos);
    }

    private void buildUndoBuffer()
    {
        // Parcels the whole list, including data, sort order and limit. Only the latest bulk
        // delete can be undone, since a new buffer replaces the old one.
        undoSerializer = new CafParcelableCopyUtil<ShoppingListImpl>();
        undoSerializer.copyToBuffer(this);
    }


    @Override
    public void restoreUndoBuffer()
    {
        // Restoring before any bulk delete does nothing. The buffer is kept afterwards, so
        // restoring again reloads the same snapshot.
        if (undoSerializer != null)
        {
            ShoppingListImpl shoppingList = undoSerializer.readFromBuffer();
            // Only the snapshot's items and sort order come back: the fresh ShoppingListData
            // starts without the other data it may carry, and the limit and price flag are left as
            // they are.
            shoppingListData = new ShoppingListData();
            shoppingListData.addAll(shoppingList.getShoppingListData().getAllItems());
            setSortOrder(shoppingList.getSortOrder());
            notifyShoppingListChanged();
        }
    }

    private void setPriceFlagAndNotify()
    {
        // The flag is cleared before observers run, so listeners reading isPriceInformationUpdated
        // during the callback see false.
        priceInformationUpdated = false;
        notifyShoppingListChanged();
    }

    private void notifyShoppingListChanged()
    {
        // Wraps the callback in a Notifier that ArrayListObservable applies to each registered
        // observer.
        notifyObservers(new Notifier<ShoppingListListener>()
        {

            @Override
            public void notify( ShoppingListListener observer )
            {
                observer.onShoppingListChanged();
            }
        });
    }

    // ---------------
    // Observer Code
    // ---------------

    private final transient ArrayListObservable<ShoppingListListener> observable
            = new ArrayListObservable<ShoppingListListener>();

    @Override
    public void addObserver( ShoppingListListener shoppingListListener )
    {
        observable.addObserver(shoppingListListener);
    }

    @Override
    public void removeObserver( ShoppingListListener shoppingListListener )
    {
        observable.removeObserver(shoppingListListener);
    }

    /**
     * The observable is transient and not part of the Parcel, so copies and restored lists start
     * without observers.
     */
    @Override
    public void notifyObservers( Notifier<ShoppingListListener> notifier )
    {
        observable.notifyObservers(notifier);
    }
    
    /**
     * {@inheritDoc}
     * <p>
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation
     * (always 0 unless the object includes file descriptors)
     * @return bitmask describing special object types
     */
    @Override
    public int describeContents() {
    	return 0;
    }
    
    /**
     * {@inheritDoc}
     * <p>
     * Write an object to a Parcel for later retrival of data fields.
     * @param dest The Parcel to write the object's data to.
     * @param flags Any additional flags for controlling the process (may be 0 or PARCELABLE_WRITE_RETURN_VALUE)
     */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the Parcel constructor: data, sort ordinal or -1 for null,
		// then the limit.
		dest.writeParcelable(shoppingListData, 0);
		dest.writeInt(this.sortOrder == null ? -1 : sortOrder.ordinal());
		dest.writeInt(this.maxShoppingListItems);
	}

	/**
     * Static field used to generate objects from the contents of a Parcel.
     * These objects must implement the Creator interface; they are used to
     * manage the parcelable type.
     */
    public static final Parcelable.Creator<ShoppingListImpl> CREATOR= new Parcelable.Creator<ShoppingListImpl>() 
    {

        @Override
        public ShoppingListImpl createFromParcel(Parcel source) 
        {

            // Delegates to the private Parcel constructor, which reads fields in write order.
            return new ShoppingListImpl(source);
        }

        @Override
        public ShoppingListImpl[] newArray(int size) 
        {
            return new ShoppingListImpl[size];
        }
    };


    @Override
    public boolean isPriceInformationUpdated()
    {
        return priceInformationUpdated;
    }

    /**
     * Kept true only until the next content change, which resets it through setPriceFlagAndNotify.
     */
    public void setPriceInformationUpdated( boolean priceInformationUpdated )
    {
        this.priceInformationUpdated = priceInformationUpdated;
    }

    @Override
    public void removeAllGenericTerms()
    {
        // Removes every generic line; non-generic lines keep their order.
        for (AbstractSLI sli : shoppingListData.getAllItems())
        {
            if (sli.isGenericItem())
            {
                shoppingListData.removeItem(sli);
            }
        }
        setPriceFlagAndNotify();
    }

    @Override
    public void removeUnavailableItems()
    {
        // Removes exactly the items getUnavailableProducts reports. Iterating over the new lists
        // from getItemsForType keeps the loops off the list being removed from.
        for (AbstractSLI sliProduct : getItemsForType(ShoppingListItemType.PRODUCT))
        {
            if (!sliProduct.isOrderable())
            {
                shoppingListData.removeItem(sliProduct);
            }
        }
        for (AbstractSLI sliProduct : getItemsForType(ShoppingListItemType.INGREDIENT))
        {
            if (!sliProduct.isGenericItem() && !sliProduct.isOrderable())
            {
                shoppingListData.removeItem(sliProduct);
            }
        }
        setPriceFlagAndNotify();
    }

    @Override
    public boolean hasValidReservedTimeslot()
    {
        // No reserved slot gives false. A pickup slot counts only with a location, and a home
        // delivery slot only when the data also holds a home delivery time slot.
        final TimeSlot timeSlot = shoppingListData.getTimeSlot();
        if (timeSlot != null)
        {
            return ((timeSlot.getType() == TimeSlot.Type.PUP && timeSlot.getLocation() != null)
                    || (timeSlot.getType() == TimeSlot.Type.HOME_DELIVERY
                    && shoppingListData.getHomeDeliveryTimeSlot() != null ));
        }
        return false;
    }

    @Override
    public int addIncreaseItemOnTopOfSL(AbstractSLI item) throws ShoppingListException
    {
        // Unlike addIncreaseItem, the incoming instance replaces the matching line and moves to
        // the top. Its own quantity grows by one increase step of the old line, and the old line's
        // amount is dropped with it. Because the old line is removed first, the line count stays
        // the same and no limit check is needed. A new line is checked against the limit before it
        // goes to the top.
        boolean found = false;

        // Cross up the list to see if the item is already present
        for (int i = 0; i < shoppingListData.getAllItems().size() ; i++)
        {
            AbstractSLI existingItem = shoppingListData.getAllItems().get(i);
            if (item.matchesSLI(existingItem))
            {
                item.incrementBy(existingItem.getIncreaseAmountStep());
                // if the item already exists on the list we move the item up to the top
                shoppingListData.removeItem(existingItem);
                shoppingListData.add(0, item);
                found = true;
                break;
            }
        }

        if (!found)
        {
            if (shoppingListData.getAllItems().size() >= maxShoppingListItems)
            {
                throw new ShoppingListException(IceException.IceExceptionType.CLIENT, 1);
            }
            shoppingListData.add(0, item);
        }

        setPriceFlagAndNotify();
        return 0;
    }


}
