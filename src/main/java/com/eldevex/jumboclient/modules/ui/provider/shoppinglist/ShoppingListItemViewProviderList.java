/*
 * Registry of shopping-list item view providers keyed by each provider's getType string, with a
 * fallback provider for types that have none.
 */
package com.eldevex.jumboclient.modules.ui.provider.shoppinglist;

import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListItemViewProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ShoppingListItemViewProviderList {



  private final Map<String, ShoppingListItemViewProvider> sliViewProviders = Collections.synchronizedMap(new HashMap<String, ShoppingListItemViewProvider>());

  public void addViewProvider(final ShoppingListItemViewProvider shoppingListItemViewProvider) {
    // A provider whose type is already registered replaces the earlier one; each put and get is
    // synchronized on the map.
    sliViewProviders.put(shoppingListItemViewProvider.getType(), shoppingListItemViewProvider);
  }

  public ShoppingListItemViewProvider getShoppingListItemViewProvider(final String type) {
    ShoppingListItemViewProvider itemViewProvider = sliViewProviders.get(type);
    // fallback if not found
    if(itemViewProvider == null)
      itemViewProvider = new UnsupportedSLIViewProvider();
    return itemViewProvider;

  }

  public int size()
  {
      return sliViewProviders.size();
  }
}
