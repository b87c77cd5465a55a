/*
 * Binds Promotion items to promotion rows for a paging content-state list adapter, caching the
 * row's views in a ViewHolder kept as the view's tag. Each bound row gets a click listener that
 * passes its promotion to the listener set through setOnPromotionClickListener, if one is set.
 */
package com.eldevex.jumboclient.modules.ui.fragment.promotions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevex.jumboclient.application.ui.component.image.FillWidthAsyncImageView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStatePageListAdapter;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.promotion.Promotion;

public class PromotionsListAdapter extends JumboContentStatePageListAdapter<Promotion> {

    /**
     * May be null; it is read at click time, so a listener set after rows are bound still receives
     * clicks.
     */
    private OnPromotionClickListener onPromotionClickListener;

    public PromotionsListAdapter(Context context) {
        super(context);
    }

    public void setOnPromotionClickListener(OnPromotionClickListener onPromotionClickListener) {
        this.onPromotionClickListener = onPromotionClickListener;
    }

    @Override
    protected View getRowView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled view is reused only when it carries a holder tag; otherwise a new row is
        // inflated and tagged.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.promotion_list_row, null);
            holder = new ViewHolder();
            holder.txtTitle = (TextView) convertView.findViewById(R.id.promotion_name);
            holder.txtShortName = (TextView) convertView.findViewById(R.id.promotion_short_name);
            holder.promoImage = (FillWidthAsyncImageView) convertView.findViewById(R.id.promotion_img);
            holder.promoBadge = (FillWidthAsyncImageView) convertView.findViewById(R.id.promotion_img_badge);
            convertView.setTag(holder);
        }

        final Promotion item = getItem(position);
        holder.txtTitle.setText(item.getName());
        holder.txtShortName.setText(item.getLabel());
        // The image is cleared when absent, so a recycled row does not keep the previous
        // promotion's image.
        if (item.getPromotionImage() != null) {
            holder.promoImage.setImageUrl(item.getPromotionImage().getMain());
        } else {
            holder.promoImage.clearImage();
        }

        // Visibility is set back to VISIBLE because a recycled row may have had its badge hidden.
        if (item.getBadgeImage() != null) {
            holder.promoBadge.setImageUrl(item.getBadgeImage().getMain());
            holder.promoBadge.setVisibility(View.VISIBLE);
        } else {
            holder.promoBadge.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind so it captures the current item rather than one
        // from an earlier use of the view.
        convertView.setOnClickListener(v -> {
            if (onPromotionClickListener != null) {
                onPromotionClickListener.onPromotionClicked(item);
            }
        });

        return convertView;
    }

    /**
     * Filled once when a row is inflated and reused on every later bind of that view.
     */
    private class ViewHolder {
        TextView txtTitle;
        TextView txtShortName;
        FillWidthAsyncImageView promoImage;
        FillWidthAsyncImageView promoBadge;
    }

    public interface OnPromotionClickListener {
        void onPromotionClicked(Promotion promotion);

    }
}
