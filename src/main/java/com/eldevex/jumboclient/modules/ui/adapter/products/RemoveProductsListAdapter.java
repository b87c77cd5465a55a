/*
 * Lists restricted products, each row showing a quantity and a name, on top of
 * AbstractPageListAdapter. The row layout comes from the constructor. A ViewHolder is cached in
 * each new row's tag, and both fonts are loaded from assets only when a row is first created, so
 * recycled rows keep them.
 */
package com.eldevex.jumboclient.modules.ui.adapter.products;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter;
import com.obdalio.legacy.ui.R;
import com.obdalio.network.model.RestrictedProduct;

public class RemoveProductsListAdapter extends AbstractPageListAdapter<RestrictedProduct> {

    private final Context context;
    private final int rowResId;

    public RemoveProductsListAdapter(Context context, int rowResId) {
        super(context);
        this.context = context;
        this.rowResId = rowResId;
    }

    @Override
    protected View getRowView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // An untagged recycled view is rebuilt like a missing one, so the cast in the else branch
        // only sees this class's ViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(rowResId, null);
            holder = new ViewHolder();
            holder.productQuantity = (TypefaceTextView) convertView.findViewById(R.id.remove_product_quantity);
            holder.productTitle = (TypefaceTextView) convertView.findViewById(R.id.remove_product_title);
            // The regular font is applied to the quantity and the bold font to the title. Both are
            // read from assets for every newly created row.
            holder.productQuantity.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/jumbo_normal.otf"));
            holder.productTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/jumbo_bold.otf"));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RestrictedProduct data = getItem(position);

        // String.valueOf turns the quantity into text, so a number is never taken by setText as a
        // string resource id.
        holder.productQuantity.setText(String.valueOf(data.getQuantity()));
        holder.productTitle.setText(data.getName());

        return convertView;
    }

    private static class ViewHolder {
        TypefaceTextView productQuantity;
        TypefaceTextView productTitle;
    }
}
