package com.eldevex.jumboclient.modules.manager.shoppinglist;

import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItem;

/**
 * Shopping List item compare interface. Implementation of this interface is used in search functions
 * for shopping list.
 */
public interface ShoppingListCompare {

  /**
   * Return true when the item matches what the search is looking for.
   */
  public boolean compare(ShoppingListItem item);
}
