/*
 * Carries the state of one scanned barcode between screens: the scanned code, the product found
 * for it, a content state from ContentStateView and a dismissed flag. Callers fill it through the
 * setters, and it is passed on as a Parcelable. writeToParcel and the private Parcel constructor
 * must handle the four fields in the same order.
 */
package com.eldevex.jumboclient.modules.domain.data.products;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.jumboclient.application.ui.views.contentstate.ContentStateView;

/**
 * Barcode Scanner Product
 * Object to hold Product information for Barcode Scanner
 */
public class BarcodeScannerProduct implements Parcelable {

    private String barcode;

    private Product product;

    private ContentStateView.ContentState contentState;

    /**
     * False until setDismissed(true) is called; it is written to the parcel as a single byte.
     */
    private boolean dismissed = false;

    public BarcodeScannerProduct() {
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBarcode() {
        return this.barcode;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }

    public void setContentState(ContentStateView.ContentState contentState) {
        this.contentState = contentState;
    }

    public ContentStateView.ContentState getContentState() {
        return contentState;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue puts a type tag before each value, so a null barcode, product or content
        // state is written and read back as null.
        dest.writeValue(barcode);
        dest.writeValue(product);
        dest.writeValue(contentState);
        // The flag is stored as byte 1 or 0, and the Parcel constructor decodes it with != 0.
        dest.writeByte((byte) (dismissed ? 1 : 0));
    }

    public static final Creator<BarcodeScannerProduct> CREATOR = new Creator<BarcodeScannerProduct>() {

        @Override
        public BarcodeScannerProduct createFromParcel(Parcel source) {
            return new BarcodeScannerProduct(source);
        }

        @Override
        public BarcodeScannerProduct[] newArray(int size) {
            return new BarcodeScannerProduct[size];
        }
    };

    private BarcodeScannerProduct(Parcel parcel) {
        this.barcode = (String) parcel.readValue(null);
        // Product and ContentState need their own class loaders for readValue to rebuild them,
        // while the null loader on the line above is enough for a String.
        this.product = (Product) parcel.readValue(Product.class.getClassLoader());
        this.contentState = (ContentStateView.ContentState) parcel.readValue(ContentStateView.ContentState.class.getClassLoader());
        this.dismissed = parcel.readByte() != 0;
    }
}
