package com.eldevex.jumboclient.modules.ui.adapter.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.eldevex.jumboclient.application.ui.views.ProductDetailBadgeView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStatePageListAdapter;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.product.data.ProductListItem;

/**
 * Base class for all list adapters that use a promotion badge which is located on the product image.
 * Use this adapter as a parent if you want a badge behaviour on a list adapter.
 *
 * It encapsulates the logic which is necessary for showing the promotion badge.
 */
public class BasePromotionBadgeAdapter<T> extends JumboContentStatePageListAdapter<T> {

    protected final Context context;
    protected final int rowResId;

    /**
     * Instantiates a new Base promotion badge adapter.
     *
     * @param context the context
     * @param rowResId the row res id
     */
    public BasePromotionBadgeAdapter(Context context, int rowResId){
        super(context);
        this.context = context;
        this.rowResId = rowResId;
    }

    @Override
    protected View getRowView(int position, View convertView, ViewGroup parent) {

        BasePromotionBadgeViewHolder holder;
        // A recycled view without a holder tag is treated as new and inflated again.
        if(convertView == null || convertView.getTag() == null){
            holder = new BasePromotionBadgeViewHolder();
            convertView = LayoutInflater.from(context).inflate(rowResId, null);
            // Only this row layout holds a content stub. It is inflated once when the row is
            // created, so mainContent stays null for other layouts.
            if(rowResId == R.layout.favorite_product_list_row){
                ViewStub stub = convertView.findViewById(R.id.content_container);
                stub.setLayoutResource(R.layout.favorite_product_list_row_content);
                holder.mainContent = stub.inflate();
            }
            convertView.setTag(holder);
        }else{
            holder = (BasePromotionBadgeViewHolder) convertView.getTag();
        }

        // Items must be ProductListItem instances whatever T is, or this cast fails.
        ProductListItem item = (ProductListItem) getItem(position);
        holder.badgeView = convertView.findViewById(R.id.pdbv_badgeImage);
        if(item != null){
            holder.badgeView.showBadgeIfExist(item);
        }

        return convertView;
    }

    /**
     * Stored as the row's tag so that recycled rows skip inflation.
     */
    protected static class BasePromotionBadgeViewHolder{
        protected ProductDetailBadgeView badgeView;
        protected View mainContent;
    }
}
