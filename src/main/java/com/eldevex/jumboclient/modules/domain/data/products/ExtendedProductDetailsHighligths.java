/*
 * Describes one highlighted character range of an ingredient name as a length and an offset, and
 * is parcelled as a list element of ExtendedProductDetailsIngredient.
 * ExtendedProductDetailsIngredient.toString takes the range from offset up to offset plus length
 * and wraps it in bold tags.
 */
package com.eldevex.jumboclient.modules.domain.data.products;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtendedProductDetailsHighligths implements Parcelable {

    //region Members

    private int length;
    /**
     * Zero-based start index into the ingredient name. With offset 2 and length 3, the range
     * covers characters 2 to 4.
     */
    private int offset;

    //endregion

    //region Constructor – Instance Initializers

    public ExtendedProductDetailsHighligths() {

    }

    //endregion

    //region Getters

    public int getLength() {
        return length;
    }

    public int getOffset() {
        return offset;
    }

    //endregion

    //region Parcelable

    protected ExtendedProductDetailsHighligths(Parcel in) {
        // Reads length before offset, matching writeToParcel.
        length = in.readInt();
        offset = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(length);
        dest.writeInt(offset);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExtendedProductDetailsHighligths> CREATOR = new Creator<ExtendedProductDetailsHighligths>() {
        @Override
        public ExtendedProductDetailsHighligths createFromParcel(Parcel in) {
            return new ExtendedProductDetailsHighligths(in);
        }

        @Override
        public ExtendedProductDetailsHighligths[] newArray(int size) {
            return new ExtendedProductDetailsHighligths[size];
        }
    };

    //endregion

}
