/*
 * Wraps an in-memory ShoppingListImpl so that mutating calls made through the wrapper are
 * delegated first and then written through the DAO, while read-only calls are delegated unchanged.
 * It also observes the DAO: loaded or synced ShoppingListData replaces the in-memory data, and
 * list listeners are then told the list changed. When that data carries a home-delivery time slot,
 * the reserved slot is first fetched from the e-commerce manager and attached if its id matches.
 * The replacement then happens in either the success or the failure callback. Sync and reset
 * requests go straight to the DAO.
 */
package com.eldevex.jumboclient.modules.manager.shoppinglist.impl;

import android.content.Context;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.Notifier;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.modules.domain.dao.shoppinglist.ShoppingListDao;
import com.eldevex.jumboclient.modules.domain.dao.shoppinglist.ShoppingListDaoListener;
import com.eldevex.jumboclient.modules.domain.data.ecommerce.HomeDeliveryTimeSlot;
import com.eldevex.jumboclient.modules.domain.data.products.Price;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.AbstractSLI;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingList;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListData;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItemType;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListCompare;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListListener;
import com.eldevex.jumboclient.modules.ui.classwiring.ecommerce.EComClassWiring;

import java.util.List;

public class ShoppingListPersistentImpl implements ShoppingList, ShoppingListDaoListener {

    private final ShoppingListImpl shoppingList;
    private final ShoppingListDao shoppingListDao;

    public ShoppingListPersistentImpl(final ShoppingListImpl shoppingList, final ShoppingListDao shoppingListDao) {
        this.shoppingListDao = shoppingListDao;
        // Registering here is what routes onShoppingListLoaded and onShoppingListSynced into this
        // wrapper.
        this.shoppingListDao.addObserver(this);
        this.shoppingList = shoppingList;
    }

    public void syncLocalShoppingListWithServer() {
        shoppingListDao.syncLocalShoppingListWithServer();
    }

    public void forceSyncShoppingList(ThreadingManager.CafTaskResultHandler<Void> callback) {
        // Writes the current in-memory list and reports the outcome to the caller's callback. The
        // routine write after each edit gives the caller no such result.
        shoppingListDao.forceWriteShoppingList(shoppingList, callback);
    }

    @Override
    public SortType getSortOrder() {
        return shoppingList.getSortOrder();
    }

    @Override
    public void setSortOrder(SortType sortOrder) {
        shoppingList.setSortOrder(sortOrder);
        // Mutate first, then write, so the DAO always receives the post-change state. The same
        // order is kept by every mutating method below.
        saveAndSyncShoppingList();
    }

    @Override
    public List<AbstractSLI> getShoppingListItems() {
        return shoppingList.getShoppingListItems();
    }

    @Override
    public String getItemsString(Context context) {
        return shoppingList.getItemsString(context);
    }

    @Override
    public int getTotalItemsCount() {
        return shoppingList.getTotalItemsCount();
    }

    @Override
    public int getNrUnmarkedItemsCount() {
        return shoppingList.getNrUnmarkedItemsCount();
    }

    /**
     * Not part of the ShoppingList interface; callers need this concrete type to reach it.
     */
    public int getShoppingListCount(AbstractSLI item) {
        return shoppingList.getShoppingListCount(item);
    }

    @Override
    public void processQuantities() {
        shoppingList.processQuantities();
        saveAndSyncShoppingList();
    }

    @Override
    public AbstractSLI convertToSKU(AbstractSLI originalItem, AbstractSLI skuItem) {
        final AbstractSLI itemOnSl = shoppingList.convertToSKU(originalItem, skuItem);
        saveAndSyncShoppingList();
        return itemOnSl;
    }

    @Override
    public int addIncreaseItem(AbstractSLI item) throws ShoppingListException {
        // If addIncreaseItem throws ShoppingListException, the exception propagates before the
        // write, so nothing is persisted. On success the inner list's position is returned
        // unchanged.
        final int position = shoppingList.addIncreaseItem(item);
        saveAndSyncShoppingList();
        return position;
    }

    @Override
    public int addIncreaseItemLine(AbstractSLI item) throws ShoppingListException {
        final int position = shoppingList.addIncreaseItemLine(item);
        saveAndSyncShoppingList();
        return position;
    }

    @Override
    public void updateItem(AbstractSLI item) {
        shoppingList.updateItem(item);
        saveAndSyncShoppingList();
    }

    @Override
    public void updateItemLine(AbstractSLI item) {
        shoppingList.updateItemLine(item);
        saveAndSyncShoppingList();
    }

    @Override
    public boolean decreaseItemAmount(AbstractSLI item) {
        // The write happens whether or not the item was removed, so a decrease that only lowers
        // the amount is persisted too.
        final boolean isItemdeleted = shoppingList.decreaseItemAmount(item);
        saveAndSyncShoppingList();
        return isItemdeleted;
    }

    @Override
    public boolean decreaseItemAmountLine(AbstractSLI item) {
        final boolean isItemdeleted = shoppingList.decreaseItemAmountLine(item);
        saveAndSyncShoppingList();
        return isItemdeleted;
    }

    @Override
    public AbstractSLI findShoppingListItem(ShoppingListCompare shoppingListCompare) {
        return shoppingList.findShoppingListItem(shoppingListCompare);
    }

    @Override
    public int deleteAllLines() {
        int ret = shoppingList.deleteAllLines();
        saveAndSyncShoppingList();
        return ret;
    }

    @Override
    public int deleteMarkedLines() {
        int ret = shoppingList.deleteMarkedLines();
        saveAndSyncShoppingList();
        return ret;
    }

    @Override
    public void swapRows(int fromRow, int toRow) {
        shoppingList.swapRows(fromRow, toRow);
        saveAndSyncShoppingList();
    }

    @Override
    public int getNrUnmarkedItems() {
        return shoppingList.getNrUnmarkedItems();
    }

    @Override
    public void deleteItemLine(AbstractSLI itemLine) {
        shoppingList.deleteItemLine(itemLine);
        saveAndSyncShoppingList();
    }

    @Override
    public boolean hasMarkedItem() {
        return shoppingList.hasMarkedItem();
    }

    @Override
    public void markItemForPosition(int position) {
        shoppingList.markItemForPosition(position);
        saveAndSyncShoppingList();
    }

    @Override
    public Price getTotalPrice() {
        return shoppingList.getTotalPrice();
    }

    @Override
    public boolean hasGenericItems() {
        return shoppingList.hasGenericItems();
    }

    @Override
    public List<AbstractSLI> getGenericItemsList() {
        return shoppingList.getGenericItemsList();
    }

    @Override
    public boolean positionsAvailableOnShoppingList(int minFreeItems) throws ShoppingListException {
        // Read-only capacity check. It may throw, but never triggers a write.
        return shoppingList.positionsAvailableOnShoppingList(minFreeItems);
    }

    @Override
    public void convertToSKU(int position, AbstractSLI item) {
        shoppingList.convertToSKU(position, item);
        saveAndSyncShoppingList();
    }

    @Override
    public void restoreUndoBuffer() {
        shoppingList.restoreUndoBuffer();
        // Restoring the undo buffer is persisted like any other edit.
        saveAndSyncShoppingList();
    }

    @Override
    public void addObserver(ShoppingListListener shoppingListListener) {
        shoppingList.addObserver(shoppingListListener);
    }

    @Override
    public void removeObserver(ShoppingListListener shoppingListListener) {
        shoppingList.removeObserver(shoppingListListener);
    }

    @Override
    public void notifyObservers(Notifier<ShoppingListListener> notifier) {
        shoppingList.notifyObservers(notifier);
    }

    /**
     * Only writes through the DAO. Server sync is started separately, through
     * syncLocalShoppingListWithServer or forceSyncShoppingList.
     */
    private void saveAndSyncShoppingList() {
        saveToDiskShoppingList();
    }

    private void saveToDiskShoppingList() {
        // Passes the inner list, not this wrapper, to the DAO.
        shoppingListDao.writeShoppingList(shoppingList);
    }

    @Override
    public ShoppingListData getShoppingListData() {
        return shoppingList.getShoppingListData();
    }

    @Override
    public void setShoppingListData(ShoppingListData shoppingListData) {
        // A caller-supplied replacement is written back. Data arriving from the DAO instead goes
        // through setShoppingListDataAndNotify, which does not write.
        shoppingList.setShoppingListData(shoppingListData);
        saveAndSyncShoppingList();
    }

    @Override
    public void markItem(AbstractSLI item) {
        shoppingList.markItem(item);
        saveAndSyncShoppingList();
    }

    public void reset() {
        // Clears through the DAO only; the in-memory data stays as it is here.
        shoppingListDao.clearShoppingList();
    }

    private void notifyShoppingListChanged() {
        // Notification goes through the inner list's observable, so listeners added through this
        // wrapper's addObserver receive onShoppingListChanged.
        notifyObservers(new Notifier<ShoppingListListener>() {
            @Override
            public void notify(final ShoppingListListener observer) {
                observer.onShoppingListChanged();
            }
        });
    }

    @Override
    public void onShoppingListLoaded(final ShoppingListData shoppingListData) {
        // Null data is ignored: no replacement and no notification.
        if (shoppingListData != null) {
            // Only a home-delivery slot needs the reserved-slot lookup. With no slot, or any other
            // type, the data is applied at once.
            if (shoppingListData.getTimeSlot() != null
                    && shoppingListData.getTimeSlot().getType() == TimeSlot.Type.HOME_DELIVERY) {
                EComClassWiring.getClassFactory().getEComManager()
                        .getReservedHomeDeliveryTimeSlot(new ThreadingManager.CafTaskResultHandler<HomeDeliveryTimeSlot>() {
                    @Override
                    public void onTaskSuccess(final HomeDeliveryTimeSlot homeDeliveryTimeSlot) {
                        // The reserved slot is attached only when its id matches the loaded slot's
                        // id. For example, loaded id A with reserved id A is attached; reserved id
                        // B, or no reserved slot, leaves the data without it. In all three cases
                        // the data is still applied.
                        if (homeDeliveryTimeSlot != null && homeDeliveryTimeSlot.getTimeSlotId()
                                .contentEquals(shoppingListData.getTimeSlot().getId())) {
                            shoppingListData.setHomeDeliveryTimeSlot(homeDeliveryTimeSlot);
                        }
                        setShoppingListDataAndNotify(shoppingListData);
                    }

                    @Override
                    public void onTaskFailed(final CafException e) {
                        // A failed lookup still applies the loaded data, so loading never stalls
                        // on the e-commerce call.
                        setShoppingListDataAndNotify(shoppingListData);
                    }
                });
            } else {
                setShoppingListDataAndNotify(shoppingListData);
            }
        }
    }

    /**
     * Replaces the data before notifying, so listeners read the new data. It does not write back
     * through the DAO.
     */
    private void setShoppingListDataAndNotify(final ShoppingListData shoppingListData) {
        shoppingList.setShoppingListData(shoppingListData);
        notifyShoppingListChanged();
    }

    @Override
    public void onShoppingListSynced(final ShoppingListData shoppingListData) {
        if (shoppingListData != null) {
            // Marks prices as refreshed before the incoming data replaces the current data.
            shoppingList.setPriceInformationUpdated(true);
            // Runs each item's afterSyncCallback on the incoming data before it becomes the list's
            // data.
            for (int i = 0; i < shoppingListData.getAllItems().size(); i++) {
                shoppingListData.getAllItems().get(i).afterSyncCallback();
            }

            if (shoppingListData.getTimeSlot() != null &&
                    shoppingListData.getTimeSlot().getType() == TimeSlot.Type.HOME_DELIVERY) {
                getReservedHomeDeliveryTimeSlotAfterSync(shoppingListData);
            } else {
                setShoppingListDataAndNotify(shoppingListData);
            }

        }
    }

    /**
     * Same match-then-apply rule as in onShoppingListLoaded. Both callbacks end in
     * setShoppingListDataAndNotify.
     */
    private void getReservedHomeDeliveryTimeSlotAfterSync(final ShoppingListData shoppingListData) {
        EComClassWiring.getClassFactory().getEComManager()
                .getReservedHomeDeliveryTimeSlot(new ThreadingManager.CafTaskResultHandler<HomeDeliveryTimeSlot>() {

            @Override
            public void onTaskSuccess(final HomeDeliveryTimeSlot homeDeliveryTimeSlot) {
                if (homeDeliveryTimeSlot != null && homeDeliveryTimeSlot.getTimeSlotId()
                        .contentEquals(shoppingListData.getTimeSlot().getId())) {
                    shoppingListData.setHomeDeliveryTimeSlot(homeDeliveryTimeSlot);
                }
                setShoppingListDataAndNotify(shoppingListData);
            }

            @Override
            public void onTaskFailed(final CafException e) {
                setShoppingListDataAndNotify(shoppingListData);
            }
        });
    }

    /**
     * DAO errors leave the list unchanged and notify no one.
     */
    @Override
    public void onShoppingListError(final CafException error) {
    }

    @Override
    public boolean isPriceInformationUpdated() {
        return shoppingList.isPriceInformationUpdated();
    }

    @Override
    public void removeAllGenericTerms() {
        shoppingList.removeAllGenericTerms();
        saveAndSyncShoppingList();
    }

    @Override
    public boolean hasNotOrderableItems() {
        return shoppingList.hasNotOrderableItems();
    }

    @Override
    public boolean hasOrderableItems() {
        return shoppingList.hasOrderableItems();
    }

    @Override
    public List<AbstractSLI> getUnavailableProducts() {
        return shoppingList.getUnavailableProducts();
    }

    @Override
    public List<AbstractSLI> getItemsForType(final ShoppingListItemType sliType) {
        return shoppingList.getItemsForType(sliType);
    }

    @Override
    public void removeUnavailableItems() {
        shoppingList.removeUnavailableItems();
        saveAndSyncShoppingList();
    }

    @Override
    public boolean hasValidReservedTimeslot() {
        return shoppingList.hasValidReservedTimeslot();
    }

    @Override
    public int addIncreaseItemOnTopOfSL(final AbstractSLI item) throws ShoppingListException {
        // The item goes on top of the list, and its index is returned after the write.
        final int index = shoppingList.addIncreaseItemOnTopOfSL(item);
        saveAndSyncShoppingList();
        return index;
    }

    /**
     * Exposes the inner list; changes made on it are not written by this wrapper.
     */
    public ShoppingListImpl getShoppingListImpl() {
        return shoppingList;
    }
}
