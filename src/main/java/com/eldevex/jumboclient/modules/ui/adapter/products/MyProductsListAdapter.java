/*
 * Adds category header rows to the product list. An item whose id equals "HEADER_VIEW" gets an
 * extra view type and cannot be clicked. It is drawn with the category header layout, showing its
 * title. Every other row goes to ProductsListAdapter unchanged.
 */
package com.eldevex.jumboclient.modules.ui.adapter.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdalio.legacy.ui.R;
import com.obdalio.services.product.data.ProductListItem;

public class MyProductsListAdapter extends ProductsListAdapter {
    /**
     * The new type number is one past the parent's last type. Example: if the parent reports 2
     * types, products use 0 and 1, headers use 2, and getViewTypeCount returns 3.
     */
    private final int HEADER_VIEW = super.getViewTypeCount();
    private TextView categoryTextView;

    public MyProductsListAdapter(Context context, int rowResId, boolean isUnavailableSearchActive) {
        super(context, rowResId);
        setUnavailableSearchActive(isUnavailableSearchActive);
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        final ProductListItem data = getItem(position);

        // A null item falls through to the parent's view type.
        return data != null && data.getId().equals("HEADER_VIEW") ? HEADER_VIEW : super.getItemViewType(position);
    }

    @Override
    public boolean isEnabled(int position) {
        final ProductListItem productListItem = getItem(position);

        // Null items and header items are both disabled.
        return productListItem != null && !productListItem.getId().equals("HEADER_VIEW");
    }

    @Override
    protected View getRowView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) != HEADER_VIEW) {
            return super.getRowView(position, convertView, parent);
        }

        // Header views are never tagged here, so every header bind inflates a new view and
        // repoints categoryTextView at it before the title is written.
        if (convertView == null || convertView != null && convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.favourite_product_categorie_header_row, null);
            categoryTextView = convertView.findViewById(R.id.categorie_header_text);
        }

        final ProductListItem data = getItem(position);
        String category = data.getTitle();
        categoryTextView.setText(category);
        return convertView;
    }
}
