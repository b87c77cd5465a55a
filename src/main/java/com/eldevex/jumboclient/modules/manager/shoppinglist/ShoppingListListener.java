package com.eldevex.jumboclient.modules.manager.shoppinglist;

/**
 * ShoppingListUpdateListener used for listening when background sync is successfully finished.
 *
 */
public interface ShoppingListListener {
  /**
   * Carries no data, so listeners must read the shopping list again after being notified.
   */
  public void onShoppingListChanged();
}
