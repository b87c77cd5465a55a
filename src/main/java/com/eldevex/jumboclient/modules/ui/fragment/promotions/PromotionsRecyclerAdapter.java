/*
 * Feeds a horizontal RecyclerView with one card per promotion, showing its name, main image and
 * optional badge. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder, which
 * also connects the card's tap to the listener set through setAmountClickListener. The list passed
 * to the constructor is kept as the data source.
 */
package com.eldevex.jumboclient.modules.ui.fragment.promotions;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldevex.framework.image.data.AsyncImageView;
import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.modules.domain.data.promotions.Promotion;

import java.util.List;

/**
 * Defines the adapter that is responsible for feeding the recycler view.
 */
public class PromotionsRecyclerAdapter extends RecyclerView.Adapter<PromotionsRecyclerAdapter.ViewHolder>{

    /**
     * Stored as given; binding and getItemCount read it directly.
     */
    private List<Promotion> promotionsList;
    /**
     * Belongs to this adapter only. Setting it on one adapter does not affect any other.
     */
    private OnItemClickListener onItemClickListener;

    public PromotionsRecyclerAdapter(List<Promotion> listObject){
        promotionsList = listObject;
    }

    /**
     * Must be called before the first tap, because the click handler calls the listener without
     * checking it.
     */
    public void setAmountClickListener(OnItemClickListener listener){
        onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflated with the parent for its layout params but not attached, since RecyclerView
        // attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.promotion_view_pager_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Promotion promotion = promotionsList.get(position);
        holder.txtView.setText(promotion.getName());
        // Missing images are cleared explicitly because holders are recycled; otherwise a reused
        // holder would keep the previous promotion's picture.
        if (promotion.getPromotionImage() != null) {
            holder.imageView.setImageUrl(promotion.getPromotionImage().getMain());
        } else {
            holder.imageView.clearImage();
        }
        if (promotion.getBadgeImage() != null) {
            holder.badgeView.setImageUrl(promotion.getBadgeImage().getMain());
        } else {
            holder.badgeView.clearImage();
        }
        // A new listener is set on every bind, so a tap reports the promotion shown now, not the
        // one the holder displayed first.
        holder.container.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View v) {
               onItemClickListener.onItemClick(promotion);
           }
        });
    }

    @Override
    public int getItemCount() {
        return promotionsList.size();
    }

    /**
     * Looks up the views once per holder, so binding does no findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtView;
        private AsyncImageView imageView;
        private AsyncImageView badgeView;
        private LinearLayout container;

        public ViewHolder(View holder) {
            super(holder);
            txtView = (TextView) holder.findViewById(R.id.promotion_name_recycler_view);
            imageView = (AsyncImageView) holder.findViewById(R.id.promotion_img);
            badgeView = (AsyncImageView) holder.findViewById(R.id.promotion_img_badge);
            container = (LinearLayout) holder.findViewById(R.id.promotion_view_pager_item_container);
        }
    }

    /**
     * Implemented by the main recycler fragment, which opens the tapped promotion's detail screen.
     */
    public interface OnItemClickListener {
        void onItemClick(Promotion selectedPromotion);
    }
}
