/*
 * A row holder that shows nothing of its own: bindItems ignores its arguments and isActivated
 * always returns false. The view is also kept in a private field besides the base holder's copy.
 */
package com.eldevex.jumboclient.modules.ui.adapter.shoppinglist;

import android.content.Context;
import android.view.View;

import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI;

public class RecyclerViewHolderFooterItemEmpty extends RecyclerViewHolderShoppingList {

    private final View itemView;

    public RecyclerViewHolderFooterItemEmpty(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public void bindItems(Context context, int position, AbstractSLI item) {

    }

    @Override
    public boolean isActivated() {
        return false;
    }
}
