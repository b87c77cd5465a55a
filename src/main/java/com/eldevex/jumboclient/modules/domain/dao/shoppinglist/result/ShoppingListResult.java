/*
 * Wraps one shopping list in an InfoItem. The constructor starts with an InfoItem around a new,
 * empty ShoppingListData, so the getter returns that wrapper until the setter replaces it.
 */
package com.eldevex.jumboclient.modules.domain.dao.shoppinglist.result;

import com.obdalio.base.data.InfoItem;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListData;

public class ShoppingListResult {

    private InfoItem<ShoppingListData> basket;

    public ShoppingListResult() {
        basket = new InfoItem<ShoppingListData>( new ShoppingListData());
    }

    public InfoItem<ShoppingListData> getShoppingList() {
        return basket;
    }

    public void setShoppingList(InfoItem<ShoppingListData> basket) {
        this.basket = basket;
    }
}
