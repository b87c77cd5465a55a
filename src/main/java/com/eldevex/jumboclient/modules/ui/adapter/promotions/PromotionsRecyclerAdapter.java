/*
 * Binds a list of promotions to RecyclerView cards, each showing a name, a main image and a badge
 * image. Tapping a card passes that card's Promotion to the listener set through
 * setAmountClickListener.
 */
package com.eldevex.jumboclient.modules.ui.adapter.promotions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevex.jumboclient.application.ui.component.image.FillWidthAsyncImageView;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.promotion.Promotion;

import java.util.List;

public class PromotionsRecyclerAdapter extends RecyclerView.Adapter<PromotionsRecyclerAdapter.ViewHolder> {

    /**
     * The adapter reads this list directly, so changes to it need the usual RecyclerView notify
     * calls before they show.
     */
    private final List<Promotion> promotionsList;
    /**
     * Belongs to this adapter only. Setting it on one adapter does not affect any other.
     */
    private OnItemClickListener onItemClickListener;

    public PromotionsRecyclerAdapter(List<Promotion> promotionsList) {
        this.promotionsList = promotionsList;
    }

    /**
     * Despite the name, this sets the card click listener. It should be set before cards are
     * tapped, because the click handler calls it directly.
     */
    public void setAmountClickListener(final OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(final Promotion promotion);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.promotion_view_pager_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Promotion promotion = promotionsList.get(position);
        holder.txtView.setText(promotion.getName());

        // The image is cleared when there is none, so a recycled holder does not keep the previous
        // promotion's picture; the badge below works the same way.
        if(promotion.getPromotionImage() != null) {
            holder.imageView.setImageUrl(promotion.getPromotionImage().getMain());
        } else {
            holder.imageView.clearImage();
        }

        if(promotion.getBadgeImage() != null) {
            holder.badgeView.setImageUrl(promotion.getBadgeImage().getMain());
        } else {
            holder.badgeView.clearImage();
        }

        // Bound again on each bind, so the click reports the promotion now at this position.
        holder.container.setOnClickListener(view -> onItemClickListener.onItemClick(promotion));
    }

    @Override
    public int getItemCount() {
        return promotionsList.size();
    }

    /**
     * Looks up the card's views once per inflated item, so binding avoids repeated findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView txtView;
        private final FillWidthAsyncImageView imageView, badgeView;
        private final LinearLayout container;

        public ViewHolder(final View view) {
            super(view);

            txtView = view.findViewById(R.id.promotion_name_recycler_view);
            imageView = view.findViewById(R.id.promotion_img);
            badgeView = view.findViewById(R.id.promotion_img_badge);
            container = view.findViewById(R.id.promotion_view_pager_item_container);
        }
    }
}
