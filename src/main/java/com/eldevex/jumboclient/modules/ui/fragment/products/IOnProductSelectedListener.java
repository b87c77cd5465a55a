/*
 * Callbacks a product list sends to its host: item selection with its index, amount changes,
 * increase clicks and price disclaimer taps; the amount and increase callbacks may throw
 * ShoppingListException.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.services.product.data.ProductListItem;

public interface IOnProductSelectedListener {
    void onProductSelected(ProductListItem item, int index);

    void onAmountChanged(ProductListItem item, int from, boolean firstChange) throws ShoppingListException;

    void onIncreaseClick(ProductListItem item) throws ShoppingListException;

    void onPriceDisclaimerClicked();
}
