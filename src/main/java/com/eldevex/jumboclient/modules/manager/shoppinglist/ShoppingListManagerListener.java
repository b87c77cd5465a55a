/*
 * Callbacks a ShoppingListManager sends to its observers. They come in success and failure pairs
 * for loading the list, updating it and creating an order from it.
 */
package com.eldevex.jumboclient.modules.manager.shoppinglist;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;

/**
 * Listener class to be implemented. Default event is failure er Call/Response.
 *
 */
public interface ShoppingListManagerListener {

  public void onShoppingListLoaded();

  public void onShoppingListError(CafException cafException);

  public void onShoppingListUpdatedSuccess();

  /**
   * Unlike the other failure callbacks, this one carries no CafException, so the listener gets no
   * cause.
   */
  public void onShoppingListUpdatedFailed();

  public void onShoppingListCreateOrderSuccess(String orderId);

  public void onShoppingListCreateOrderFailed(CafException cafEx);
}
