/*
 * Single callback for a set button tap on a product list item, which may throw
 * ShoppingListException.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.services.product.data.ProductListItem;

public interface SetButtonInteractionListener {
    void onSetButtonClicked(ProductListItem productListItem) throws ShoppingListException;
}
