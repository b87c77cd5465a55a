/*
 * Shows a single category heading row above a list. getCount always reports one row, and getItem
 * returns the same ProductCategories object for any position. getView inflates the header layout
 * once and keeps a ViewHolder in the view's tag. On every bind it writes the categories' toString
 * into the heading text, whether the row is new or recycled.
 */
package com.eldevex.jumboclient.modules.ui.adapter.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdalio.basketlegacy.domain.data.products.ProductCategories;
import com.obdalio.legacy.ui.R;

public class FavouriteCategorieHeaderAdapter extends BaseAdapter {
    private final Context context;
    private final ProductCategories productCategories;

    public FavouriteCategorieHeaderAdapter(Context context, ProductCategories productCategories) {
        this.context = context;
        this.productCategories = productCategories;
    }

    @Override
    public int getCount() {
        return 1; // Only 1 header always
    }

    @Override
    public Object getItem(int position) {
        // The position is ignored, so every index maps to the one categories object this adapter
        // was built with.
        return productCategories;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled view without a tag is treated like no view at all, so only views this method
        // tagged are ever cast to ViewHolder.
        if(convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.favourite_product_categorie_header_row, null);

            holder = new ViewHolder();
            holder.categorieText = (TextView) convertView.findViewById(R.id.categorie_header_text);
            convertView.setTag(holder);
        }
        // Both branches read the holder back from the tag, so one text update below serves new and
        // recycled rows alike.
        holder = (ViewHolder) convertView.getTag();
        holder.categorieText.setText(productCategories.toString());

        return convertView;
    }

    private static class ViewHolder {
        private TextView categorieText;
    }
}
