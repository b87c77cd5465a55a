/*
 * Shows a fixed header followed by one tappable tile per product, each with a favourite toggle
 * that reflects whether the product is in a checked list. Adapter position 0 is the header, and
 * every other position is shifted down by one into the product list. Taps do not change the
 * checked list themselves. Instead they ask a listener to add or remove the product, animate the
 * toggle, and rebind the row so it shows whatever the listener did to the list exposed by
 * getCheckedProductList.
 */
package com.eldevex.jumboclient.modules.ui.adapter.ecommerce;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevex.jumboclient.application.ui.component.image.JumboFillWidthAsyncImageView;
import com.eldevex.jumboclient.modules.ui.view.CheckableImageView;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.product.data.ProductListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourite Products Helper RecyclerViewAdapter
 */
public class FavouriteProductsHelperRecyclerViewAdapter extends RecyclerView.Adapter<FavouriteProductsHelperRecyclerViewAdapter.FavouriteProductViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    /**
     * Read on every bind through contains, which relies on ProductListItem equality; the adapter
     * never writes to it.
     */
    private final List<ProductListItem> checkedProductList = new ArrayList<>();
    private final List<ProductListItem> productList;

    private final View header;
    private FavouriteProductsListener favouriteProductsListener;

    /**
     * Returns the live list, not a copy, so the listener can add and remove items that the next
     * bind will show.
     */
    public List<ProductListItem> getCheckedProductList() {
        return checkedProductList;
    }

    public FavouriteProductsHelperRecyclerViewAdapter(final View header, final List<ProductListItem> productList) {
        this.header = header;
        this.productList = productList;
    }

    @Override
    public FavouriteProductViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // The header holder wraps the view given at construction; binding never reads its fields,
        // so the header need not contain the item ids.
        if (viewType == VIEW_TYPE_HEADER) {
            return new FavouriteProductViewHolder(header);
        } else {
            final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            final View item = layoutInflater.inflate(R.layout.favourite_products_helper_item, viewGroup, false);
            return new FavouriteProductViewHolder(item);
        }
    }

    @Override
    public void onBindViewHolder(final FavouriteProductViewHolder holder, final int positionHeader) {
        //No need to bind the listener and the data list to the header view
        if (!isHeader(positionHeader)) {
            // Shifts past the header: with 3 products the adapter has 4 positions, and position 2
            // maps to product index 1.
            int position = positionHeader - 1;
            final ProductListItem item = productList.get(position);
            holder.favoriteButton.setChecked(checkedProductList.contains(item));
            holder.wrapper.setActivated(checkedProductList.contains(item));
            if (item.getImageInfo() != null) {
                holder.imageView.setImageInfoList(item.getImageInfo().getPrimaryImage());
            }
            holder.wrapper.setOnClickListener(view -> {
                // Whether to add or remove follows the toggle's state from the last bind; with no
                // listener set, a tap only animates.
                if (!holder.favoriteButton.isChecked()) {
                    if (favouriteProductsListener != null) {
                        favouriteProductsListener.addClicked(item);
                    }
                } else {
                    if (favouriteProductsListener != null) {
                        favouriteProductsListener.removeClicked(item);
                    }
                }
                // Both axes shrink from 1.5 to 1.0 with overshoot, giving the toggle a pop
                // whatever the outcome.
                final Animator growX = ObjectAnimator.ofFloat(holder.favoriteButton, "scaleX", 1.5f, 1.0f);
                growX.setInterpolator(new OvershootInterpolator());
                growX.start();
                final Animator growY = ObjectAnimator.ofFloat(holder.favoriteButton, "scaleY", 1.5f, 1.0f);
                growY.setInterpolator(new OvershootInterpolator());
                growY.start();
                // Rebinds this row so the toggle and highlight are recomputed from the checked
                // list after the listener ran.
                notifyItemChanged(positionHeader);
            });
        }
    }

    @Override
    public int getItemViewType(final int position) {
        return isHeader(position) ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty product list still shows the header.
        return productList.size() + 1;
    }

    public void setFavouriteProductsListener(final FavouriteProductsListener favouriteProductsListener) {
        this.favouriteProductsListener = favouriteProductsListener;
    }

    /**
     * Simple ViewHolder implementation
     */
    public class FavouriteProductViewHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout wrapper;
        public final JumboFillWidthAsyncImageView imageView;
        public final CheckableImageView favoriteButton;

        public FavouriteProductViewHolder(final View rowView) {
            super(rowView);
            wrapper = (RelativeLayout)rowView.findViewById(R.id.favourite_products_helper_item);
            imageView = (JumboFillWidthAsyncImageView)rowView.findViewById(R.id.favourite_products_helper_item_image);
            favoriteButton = (CheckableImageView)rowView.findViewById(R.id.btn_favorite);
        }
    }

    public boolean isHeader(final int position) {
        return position == 0;
    }

    public interface FavouriteProductsListener {
        void addClicked(final ProductListItem item);

        void removeClicked(final ProductListItem item);
    }
}
