package com.eldevex.jumboclient.modules.domain.dao.shoppinglist;

import com.eldevex.framework.caf.threading.Observable;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.modules.manager.shoppinglist.impl.ShoppingListImpl;

/**
 * This interface contains methods to synchronize and save the shopping list.
 */
public interface ShoppingListDao extends Observable<ShoppingListDaoListener> {

    /**
     * Loads the locally stored shopping list and synchronizes it with the shopping list network storage.
     */
    public void syncLocalShoppingListWithServer();


    /**
     * The function synchronizes the internal shopping list with the shopping list from the network storage and updates the internal persistent storage.
     *
     * @param shoppingList The current SL object, which need to synced.
     */
    public void writeShoppingList(ShoppingListImpl shoppingList);

    /**
     * The function forces to synchronize the internal shopping list to the shopping list from the network storage and updates the internal persistent storage.
     *
     * @param shoppingList The current SL object, which need to force synced.
     * @param result The handler that call with result
     */
    public void forceWriteShoppingList(ShoppingListImpl shoppingList, ThreadingManager.CafTaskResultHandler<Void> result);

    /**
     * The function removes all entries from shopping list
     */
    public void clearShoppingList();
}
