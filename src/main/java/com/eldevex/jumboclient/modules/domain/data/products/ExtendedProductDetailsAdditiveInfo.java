/*
 * Holds the additive section of the extended product details as four strings: additives, more
 * about additives, cosmetics and thirdparty. It is parcelled as a nested section of
 * ExtendedProductDetails, and writeToParcel and the private Parcel constructor handle the strings
 * in the same order.
 */
package com.eldevex.jumboclient.modules.domain.data.products;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class ExtendedProductDetailsAdditiveInfo implements Parcelable {
    private String additives;
    private String moreAboutAdditives;
    private String cosmetics;
    private String thirdparty;

    public String getAdditives() {
        return additives;
    }

    public void setAdditives(String additives) {
        this.additives = additives;
    }

    public String getMoreAboutAdditives() {
        return moreAboutAdditives;
    }

    public void setMoreAboutAdditives(String moreAboutAdditives) {
        this.moreAboutAdditives = moreAboutAdditives;
    }

    public String getThirdparty() {
        return thirdparty;
    }

    public void setThirdparty(String thirdparty) {
        this.thirdparty = thirdparty;
    }

    public String getCosmetics() {
        return cosmetics;
    }

    public void setCosmetics(String cosmetics) {
        this.cosmetics = cosmetics;
    }

    //region Parcelable implementation

    public static final Creator<ExtendedProductDetailsAdditiveInfo> CREATOR = new Creator<ExtendedProductDetailsAdditiveInfo>() {
        @Override
        public ExtendedProductDetailsAdditiveInfo createFromParcel(Parcel source) {
            return new ExtendedProductDetailsAdditiveInfo(source);
        }

        @Override
        public ExtendedProductDetailsAdditiveInfo[] newArray(int size) {
            return new ExtendedProductDetailsAdditiveInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is additives, moreAboutAdditives, cosmetics, thirdparty. Because all four are
        // strings, a mismatched read order would not throw but would put each text into the wrong
        // field.
        dest.writeString(this.additives);
        dest.writeString(this.moreAboutAdditives);
        dest.writeString(this.cosmetics);
        dest.writeString(this.thirdparty);
    }

    /**
     * The public no-argument constructor leaves every field null until the setters are called.
     */
    public ExtendedProductDetailsAdditiveInfo() {
    }

    /**
     * Must read exactly four strings so that the parcel position ends where ExtendedProductDetails
     * reads its next section.
     */
    private ExtendedProductDetailsAdditiveInfo(Parcel in) {
        this.additives = in.readString();
        this.moreAboutAdditives = in.readString();
        this.cosmetics = in.readString();
        this.thirdparty = in.readString();
    }

    //endregion
}
