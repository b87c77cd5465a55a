package com.eldevex.jumboclient.modules.domain.dao.shoppinglist;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListData;

/**
 * This interface contains notification methods to inform about the synchronization state of the shopping list to the {@link ShoppingListDao}s.
 */
public interface ShoppingListDaoListener {

    /**
     * A notification method invoked from the {@link ShoppingListDao}, if the local shopping list synchronized with the shopping list from the network was successful and the shopping list was received.
     * The received {@link ShoppingListData} always contains the product infos of the loaded shopping list.
     *
     * @param shoppingListData The received shopping list.
     */
    public void onShoppingListLoaded(ShoppingListData shoppingListData);

    /**
     * A notification method invoked from the {@link ShoppingListDao}, if the synchronization of the local shopping list with the shopping list from the network was successful and the shopping list was received and synchronized netween server and client.
     * The received {@link ShoppingListData} always contains the product infos of the synced shopping list.
     *
     * @param shoppingListData The received and synced shopping list.
     */
    public void onShoppingListSynced(ShoppingListData shoppingListData);

    /**
     * A notification method to inform about a failed sync of the local shopping list with the list from the network.
     * This method may invoked if the file, which persists the local shopping list is corrupt or the network communication was not successful.
     *
     * @param e The reason for the fail.
     */
    public void onShoppingListError(CafException e);
}
