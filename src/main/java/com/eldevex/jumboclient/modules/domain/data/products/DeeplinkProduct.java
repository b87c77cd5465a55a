/*
 * Holds one product reference taken from a deeplink: an id, a quantity, an int unit and an
 * optional flag, filled through setters and passed on as a Parcelable. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them.
 */
package com.eldevex.jumboclient.modules.domain.data.products;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This is the DeeplinkProduct class.
 * Holds the properties of a product coming in from a Deeplink.
 */
public class DeeplinkProduct implements Parcelable {

    //region Constructor – Instance Initializers

    public DeeplinkProduct() {

    }

    //endregion

    //region Members

    private String id;
    private int quantity;
    /**
     * Plain int. The class's PIECES and GRAMS constants are 0 and 1, so a new instance starts with
     * the value of PIECES.
     */
    private int unit;
    private boolean optional;

    //endregion

    //region Getters

    public String getId() {
        return id;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getUnit() {
        return unit;
    }

    public boolean isOptional() {
        return optional;
    }

    //endregion

    //region Setters

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    //endregion

    //region Parcelable

    protected DeeplinkProduct(Parcel in) {
        // Reads must follow writeToParcel's order: id, quantity, unit, then the optional byte.
        // Swapping the two int reads would not fail but would silently exchange quantity and unit.
        id = in.readString();
        quantity = in.readInt();
        unit = in.readInt();
        optional = in.readByte() != 0x00;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(quantity);
        dest.writeInt(unit);
        // The boolean is stored as byte 0x01 or 0x00, and the constructor tests the byte against
        // 0x00.
        dest.writeByte((byte) (optional ? 0x01 : 0x00));
    }

    public static final Parcelable.Creator<DeeplinkProduct> CREATOR = new Parcelable.Creator<DeeplinkProduct>() {
        @Override
        public DeeplinkProduct createFromParcel(Parcel in) {
            return new DeeplinkProduct(in);
        }

        @Override
        public DeeplinkProduct[] newArray(int size) {
            return new DeeplinkProduct[size];
        }
    };

    //endregion



    //region Static Fields

    public static final int PIECES = 0;
    public static final int GRAMS = 1;

    //endregion

}
