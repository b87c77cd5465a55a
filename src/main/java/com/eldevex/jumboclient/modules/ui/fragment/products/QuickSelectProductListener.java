package com.eldevex.jumboclient.modules.ui.fragment.products;

import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.services.product.data.QuantityUnit;

/**
 * Callbacks a host implements for quick select product lists. Each product passed is the list's
 * own product carrying an updated quantity or entry. Only the increase callback declares
 * ShoppingListException, so callers must handle that failure themselves.
 */
public interface QuickSelectProductListener {

    /**
     * Callback for quick select products
     *
     * @param updatedProduct - the same product as the one in the list, but with an updated quantity/entry
     * @param position - position of the product in the list, just for convenience
     */
    void onQuickSelectProductSelected(ProductListItem updatedProduct, int position);

    /**
     * Callback for quick select products
     *
     * @param increaseProduct - the same product as the one in the list, but with an updated quantity/entry
     */
    void onQuickSelectIncreaseNewProductDetailsClick(ProductListItem increaseProduct) throws ShoppingListException;

    /**
     * Callback for the quick select products
     *
     * @param decreaseProduct - the same product as the one in the list, but with an updated quantity/entry
     */
    void onQuickSelectDecreaseClick(ProductListItem decreaseProduct);

    /*
    Callback for a click on the price disclaimer
     */
    void onQuickSelectPriceDisclaimerClicked();

    /**
     * Callback for quick select products
     *
     * @param changedProduct - the same product as the one in the list, but with an updated quantity/entry
     * @param newSelectedUnit - the updated/selected unit
     */
    void onQuickSelectUnitChange(ProductListItem changedProduct, QuantityUnit newSelectedUnit);
}
