/*
 * Holds a paged product list plus optional filter groups and lets Android pass them between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same four
 * values in the same order: offset, total, product list, filter list. CREATOR sends unparcelling
 * to that constructor.
 */
package com.eldevex.jumboclient.modules.domain.dao.products.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.framework.parsing.gson.NotNull;
import com.obdalio.base.data.InfoItem;
import com.obdalio.base.data.PageInfoItem;
import com.eldevex.jumboclient.application.ui.views.filter.FilterGroupItem;
import com.eldevex.jumboclient.modules.domain.data.products.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for a list of {@link com.eldevex.jumboclient.modules.domain.data.products.Product}
 */
public class ProductListResult implements Parcelable {

    /**
     * Starts as an empty PageInfoItem, and field initialisers run before the Parcel constructor
     * body, so that constructor can set offset, total and data on it directly.
     */
    @NotNull
    private PageInfoItem<List<Product>> products = new PageInfoItem<>();
    
    private InfoItem<List<FilterGroupItem>> filters;

    /* Product list getter */

    public PageInfoItem<List<Product>> getProducts() {
        return products;
    }

    /* Product list setter */

    public void setProducts(final PageInfoItem<List<Product>> products) {
        this.products = products;
    }

    /* Filter list getter */

    public InfoItem<List<FilterGroupItem>> getFilters() {
        return filters;
    }

    /* Android Parcelable fields */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(products.getOffset());
        dest.writeInt(products.getTotal());
        dest.writeTypedList(products.getData());
        // A null filters item is written as a null list, so writing never dereferences a missing
        // filters item.
        dest.writeTypedList(filters != null ? filters.getData() : null);
    }

    public static final Parcelable.Creator<ProductListResult> CREATOR = new Parcelable.Creator<ProductListResult>() {
        @Override
        public ProductListResult createFromParcel(Parcel in) {
            return new ProductListResult(in);
        }

        @Override
        public ProductListResult[] newArray(int size) {
            return new ProductListResult[size];
        }
    };

    protected ProductListResult(Parcel in) {
        products.setOffset(in.readInt());
        products.setTotal(in.readInt());
        List<Product> productsList = new ArrayList<>();
        // readTypedList fills an existing list, so one is created first; Product.CREATOR rebuilds
        // each element.
        in.readTypedList(productsList, Product.CREATOR);
        products.setData(productsList);
        // Rebuilt on every read, even when a null list was written, so after unparcelling filters
        // is never null.
        filters = new PageInfoItem<>();
        List<FilterGroupItem> filterList = new ArrayList<>();
        in.readTypedList(filterList, FilterGroupItem.CREATOR);
        filters.setData(filterList);
    }
}
