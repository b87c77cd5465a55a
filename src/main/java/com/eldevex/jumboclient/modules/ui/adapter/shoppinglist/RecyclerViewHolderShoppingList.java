/*
 * Common base for shopping list recycler rows: each subclass binds an item through bindItems and
 * states isActivated. It also carries a root view holder for the nested view holder interface.
 * Subclasses read adapter positions through getRootViewHolder(), so when rows are nested, events
 * report the outer holder's position.
 */
package com.eldevex.jumboclient.modules.ui.adapter.shoppinglist;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevex.jumboclient.application.ui.views.swipeanddragview.NestedViewHolderInterface;
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI;

public abstract class RecyclerViewHolderShoppingList extends RecyclerView.ViewHolder implements NestedViewHolderInterface {

    /**
     * Starts as this holder until setRootViewHolder replaces it; a null passed there is stored as
     * given.
     */
    private RecyclerView.ViewHolder rootViewHolder = this;

    public RecyclerViewHolderShoppingList(View itemView) {
        super(itemView);
    }

    @Override
    public RecyclerView.ViewHolder getRootViewHolder() {
        return rootViewHolder;
    }

    @Override
    public void setRootViewHolder(RecyclerView.ViewHolder viewHolder) {
        rootViewHolder = viewHolder;
    }

    public abstract void bindItems(Context context, int position, AbstractSLI item);

    /**
     * Whether the row takes part in swipe and drag; item rows do, the footer does not.
     */
    public abstract boolean isActivated();
}
