/*
 * Pairs a product with the ordered quantity and an optional best-price discount, and flattens all
 * three into a Parcel as nested Parcelables. writeToParcel and the private Parcel constructor both
 * handle quantity, then product, then discount, and that order must stay the same on both sides.
 * The public no-argument constructor leaves every field null until the setters fill it.
 */
package com.eldevex.jumboclient.modules.domain.data.ecommerce;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.framework.parsing.gson.NotNull;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;
import com.eldevex.jumboclient.modules.domain.data.products.Price;
import com.eldevex.jumboclient.modules.domain.data.products.Product;

public class OrderProduct implements Parcelable {

    @NotNull
    private QuantityUnit quantity;
    @NotNull
    private Product product;

    private Price bestPriceDiscount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each value's class name before its data so readParcelable can
        // rebuild it; a null discount is written as null and reads back as null.
        dest.writeParcelable(getQuantity(), 0);
        dest.writeParcelable(getProduct(), 0);
        dest.writeParcelable(getBestPriceDiscount(), 0);
    }

    public OrderProduct() {
    }

    /**
     * Reachable only through CREATOR; fields are filled through the setters in the same order they
     * were written.
     */
    private OrderProduct(Parcel in) {
        setQuantity(in.<QuantityUnit>readParcelable(QuantityUnit.class.getClassLoader()));
        setProduct(in.<Product>readParcelable(Product.class.getClassLoader()));
        setBestPriceDiscount(in.<Price>readParcelable(Product.class.getClassLoader()));
    }

    public Price getBestPriceDiscount() {
        return bestPriceDiscount;
    }

    public void setBestPriceDiscount(Price bestPriceDiscount) {
        this.bestPriceDiscount = bestPriceDiscount;
    }

    public static final Parcelable.Creator<OrderProduct> CREATOR = new Parcelable.Creator<OrderProduct>() {
        @Override
        public OrderProduct createFromParcel(Parcel source) {
            return new OrderProduct(source);
        }

        @Override
        public OrderProduct[] newArray(int size) {
            return new OrderProduct[size];
        }
    };

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public QuantityUnit getQuantity() {
        return quantity;
    }

    public void setQuantity(QuantityUnit quantity) {
        this.quantity = quantity;
    }
}
