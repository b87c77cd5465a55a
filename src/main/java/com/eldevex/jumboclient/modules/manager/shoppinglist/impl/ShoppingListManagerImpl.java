/*
 * Builds one persisted shopping list at construction and forwards list, sync and reset calls to
 * it. It also keeps its own registry of item view providers and its own listener collection for
 * manager-level events. The item cap is read once from user settings, with a resource value as the
 * default, and is fixed for the life of the list. Serializer providers are not stored here but
 * handed to a static registration on ShoppingListGSonBuilder.
 */
package com.eldevex.jumboclient.modules.manager.shoppinglist.impl;

import android.content.Context;

import com.eldevex.jumboclient.R;
import com.obdalio.base.manager.UserSettingsManager;
import com.eldevex.framework.caf.threading.ArrayListObservable;
import com.eldevex.framework.caf.threading.Notifier;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.obdalio.base.utils.ResUtil;
import com.eldevex.jumboclient.modules.domain.dao.shoppinglist.ShoppingListDao;
import com.eldevex.jumboclient.modules.domain.dao.shoppinglist.serializer.ShoppingListGSonBuilder;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingList;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListItemSerializerProvider;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListItemViewProvider;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListManager;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListManagerListener;
import com.eldevex.jumboclient.modules.ui.provider.shoppinglist.ShoppingListItemViewProviderList;

/**
 * Public interface to access ShoppingList and Shopping List Item dependent Modules
 */
public class ShoppingListManagerImpl implements ShoppingListManager {

    /**
     * The persistent wrapper around the in-memory list. getShoppingList returns this wrapper, so
     * edits made through it are written through the DAO; getShoppingListImpl returns the inner
     * list, whose edits skip that write.
     */
    private final ShoppingListPersistentImpl shoppingList;
    private final ShoppingListItemViewProviderList shoppingListItemViewProviders = new ShoppingListItemViewProviderList();
    /**
     * Manager-level listeners, kept apart from the list listeners registered on the ShoppingList
     * itself. notifyObservers on this class reaches only these.
     */
    private final ArrayListObservable<ShoppingListManagerListener> observable = new ArrayListObservable<>();

    public ShoppingListManagerImpl(final Context appContext, final ShoppingListDao shoppingListDao, final UserSettingsManager userSettingsManager) {
        // Reads the user setting stored under the resource-string key, passing the integer
        // resource as the default argument. The result becomes the capacity given to
        // ShoppingListImpl.
        int maxShoppingListItems = userSettingsManager.readInt(ResUtil.getString(appContext,
                        R.string.sl_max_amount_items_user_settings_key),
                ResUtil.getInt(appContext, R.integer.sl_max_amount_items));
        // Building the wrapper registers it as a DAO observer, so data loaded or synced by the DAO
        // flows into the inner list from here on.
        shoppingList = new ShoppingListPersistentImpl(new ShoppingListImpl(maxShoppingListItems), shoppingListDao);
    }
    @Override
    public ShoppingList getShoppingList() {
        return shoppingList;
    }

    @Override
    public void syncShoppingListWithServer() {
        shoppingList.syncLocalShoppingListWithServer();
    }

    @Override
    public void forceSyncShoppingList(ThreadingManager.CafTaskResultHandler<Void> callback) {
        shoppingList.forceSyncShoppingList(callback);
    }

    @Override
    public void registerSLISerializerProvider(ShoppingListItemSerializerProvider sliProvider) {
        // The registration is static on the builder, so it affects every serialization that
        // builder performs, not only this manager's list.
        ShoppingListGSonBuilder.registerSLISerializerProvider(sliProvider);
    }

    @Override
    public void registerSLIViewProvider(ShoppingListItemViewProvider sliViewProvider) {
        shoppingListItemViewProviders.addViewProvider(sliViewProvider);
    }

    @Override
    public ShoppingListItemViewProviderList getViewProviders() {
        return shoppingListItemViewProviders;
    }

    @Override
    public void clearShoppingList() {
        // Only asks the DAO to clear; neither the in-memory list nor list listeners are touched
        // directly here.
        shoppingList.reset();
    }

    @Override
    public void addObserver(ShoppingListManagerListener observer) {
        observable.addObserver(observer);
    }

    @Override
    public void removeObserver(ShoppingListManagerListener observer) {
        observable.removeObserver(observer);
    }

    @Override
    public void notifyObservers(Notifier<ShoppingListManagerListener> notifier) {
        observable.notifyObservers(notifier);
    }

    @Override
    public ShoppingListImpl getShoppingListImpl() {
        // Hands out the unwrapped list. Mutating it bypasses the DAO write that the wrapper
        // performs after each change.
        return shoppingList.getShoppingListImpl();
    }
}
