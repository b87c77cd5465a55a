package com.eldevex.jumboclient.modules.manager.shoppinglist;

import com.eldevex.framework.caf.threading.Observable;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingList;
import com.eldevex.jumboclient.modules.manager.shoppinglist.impl.ShoppingListImpl;
import com.eldevex.jumboclient.modules.ui.provider.shoppinglist.ShoppingListItemViewProviderList;

/**
 * Listeners registered through Observable receive the ShoppingListManagerListener callbacks.
 */
public interface ShoppingListManager extends Observable<ShoppingListManagerListener> {

  /**
   * Returns the interface view; getShoppingListImpl exposes the concrete ShoppingListImpl.
   */
  public ShoppingList getShoppingList();

  /**
   * Takes no result handler, so the caller gets no direct success or failure for this call.
   */
  public void syncShoppingListWithServer();

  /**
   * Completion or failure is reported through the handler with a Void result.
   */
  public void forceSyncShoppingList(ThreadingManager.CafTaskResultHandler<Void> handler);

  /**
   * Register object from the module as a serializer provider that handles Shopping List Item
   * (de)serialization and is able to provide GSON object.
   *
   * @param provider Provider that registers shopping list item type
   */
  public void registerSLISerializerProvider(ShoppingListItemSerializerProvider provider);

  /**
   * Register object from the module as a view provider that handles Shopping List Item
   * visualisation, provides layout for the row inside the list and is able to provide view holder
   * filled with data.
   *
   * @param provider Provider that registers shopping list item type
   */
  public void registerSLIViewProvider(ShoppingListItemViewProvider provider);

  /**
   * Deletes shopping list local copy and corresponding shopping list item cache
   */
  public void clearShoppingList();

  /**
   * @return ShoppingListItemViewProviderList
   */
  public ShoppingListItemViewProviderList getViewProviders();

  /**
   * @return ShoppingListImpl
   */
  public ShoppingListImpl getShoppingListImpl();
}
