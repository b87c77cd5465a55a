/*
 * Holds the brand section of the extended product details: a description, a web address, a
 * manufacturer address and a telephone helpline. The class has no setters. The Parcel constructor
 * fills the fields from a parcel, and the no-argument constructor leaves them null.
 */
package com.eldevex.jumboclient.modules.domain.data.products;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class ExtendedProductDetailsBrandInfo implements Parcelable {
    private String brandDescription;
    private String webAddress;
    private String manufacturerAddress;
    private String telephoneHelpline;

    public String getWebAddress() {
        return webAddress;
    }

    public String getBrandDescription(){
        return brandDescription;
    }

    public String getManufacturerAddress() {
        return manufacturerAddress;
    }

    public String getTelephoneHelpline() {
        return telephoneHelpline;
    }

    //region Parcelable implementation

    public static final Creator<ExtendedProductDetailsBrandInfo> CREATOR = new Creator<ExtendedProductDetailsBrandInfo>() {
        @Override
        public ExtendedProductDetailsBrandInfo createFromParcel(Parcel source) {
            return new ExtendedProductDetailsBrandInfo(source);
        }

        @Override
        public ExtendedProductDetailsBrandInfo[] newArray(int size) {
            return new ExtendedProductDetailsBrandInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is description, web address, manufacturer address, then helpline. The
        // constructor reads them back in the same order, and any other order would not throw but
        // would shift the texts into the wrong fields.
        dest.writeString(this.brandDescription);
        dest.writeString(this.webAddress);
        dest.writeString(this.manufacturerAddress);
        dest.writeString(this.telephoneHelpline);
    }

    public ExtendedProductDetailsBrandInfo() {
    }

    private ExtendedProductDetailsBrandInfo(Parcel in) {
        this.brandDescription = in.readString();
        this.webAddress = in.readString();
        this.manufacturerAddress = in.readString();
        this.telephoneHelpline = in.readString();
    }

    //endregion
}
