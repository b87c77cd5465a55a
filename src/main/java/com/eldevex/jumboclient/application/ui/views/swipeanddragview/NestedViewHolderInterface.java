package com.eldevex.jumboclient.application.ui.views.swipeanddragview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder that can be nested in the row of another holder; the root holder is the one the
 * RecyclerView knows, and it gives the adapter position.
 */
public interface NestedViewHolderInterface {

    RecyclerView.ViewHolder getRootViewHolder();

    void setRootViewHolder(RecyclerView.ViewHolder viewHolder);
}
