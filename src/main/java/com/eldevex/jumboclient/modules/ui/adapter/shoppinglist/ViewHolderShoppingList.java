/*
 * Holds the subviews and state of one shopping list row and exposes them to the quantity selector
 * helpers through QuantitySelectorViewHolder. Its package-private fields are filled by the list
 * adapter and the recycler holder in this package. quantity changes only through setQuantity,
 * position is the row last bound, and the holder supplies its own Lifecycle.
 */
package com.eldevex.jumboclient.modules.ui.adapter.shoppinglist;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.eldevex.jumboclient.application.ui.component.image.FillWidthAsyncImageView;
import com.eldevex.jumboclient.modules.ui.view.shoppinglist.EditView;
import com.eldevex.jumboclient.modules.ui.view.shoppinglist.ShoppingListRowView;
import com.obdalio.uicomponent.views.quantityselector.Quantity;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView;
import com.obdalio.uicomponent.views.quantityselector.mixin.QuantitySelectorViewHolder;

public class ViewHolderShoppingList implements QuantitySelectorViewHolder {

    View content;
    ShoppingListRowView slRowView;
    View btnDelete;
    QuantitySelectorView quantitySelectorView;
    EditView editView;
    Quantity quantity;
    View dimmer;
    FillWidthAsyncImageView productImage;
    int position;
    /**
     * Used only by ListItemAdapter to put swapped content back at the same child index of the row
     * container.
     */
    int contentIndex;

    /**
     * Owned by this holder; its state changes only when callers move it, and they mark it STARTED
     * on creation.
     */
    LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public QuantitySelectorView getQuantitySelectorView() {
        return quantitySelectorView;
    }

    @Override
    public View getDimmer() {
        return dimmer;
    }

    @Override
    public Quantity getQuantity() {
        return quantity;
    }

    @Override
    public void setQuantity(Quantity quantity) {
        this.quantity = quantity;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
