package com.eldevex.jumboclient.modules.ui.adapter.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.ui.adapter.ListAdapter;
import com.obdalio.basketlegacy.domain.data.products.ProductCategory;

/**
 * One row per product category, showing its title.
 */
public class ProductsCategoryAdapter extends ListAdapter<ProductCategory> {

    private final Context context;

    public ProductsCategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.products_category_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.category_title)).setText(getItem(position).getTitle());
        return convertView;
    }
}
