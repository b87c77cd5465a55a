/*
 * Holds the allergy section of the extended product details as three strings and is parcelled as a
 * nested section of ExtendedProductDetails. allergyText has no getter or setter here, but it is
 * still written and read, so its value survives a parcel round trip.
 */
package com.eldevex.jumboclient.modules.domain.data.products;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class ExtendedProductDetailsAllergyInfo implements Parcelable {
    private String allergiesAlert;
    private String allergyText;
    private String moreAboutAllergies;

    public String getAllergiesAlert() {
        return allergiesAlert;
    }

    public void setAllergiesAlert(String allergiesAlert) {
        this.allergiesAlert = allergiesAlert;
    }

    public String getMoreAboutAllergies() {
        return moreAboutAllergies;
    }

    public void setMoreAboutAllergies(String moreAboutAllergies) {
        this.moreAboutAllergies = moreAboutAllergies;
    }

    //region Parcelable implementation

    public static final Creator<ExtendedProductDetailsAllergyInfo> CREATOR = new Creator<ExtendedProductDetailsAllergyInfo>() {
        @Override
        public ExtendedProductDetailsAllergyInfo createFromParcel(Parcel source) {
            return new ExtendedProductDetailsAllergyInfo(source);
        }

        @Override
        public ExtendedProductDetailsAllergyInfo[] newArray(int size) {
            return new ExtendedProductDetailsAllergyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString handles null, so unset fields come back as null. The constructor must read
        // the strings in this same order.
        dest.writeString(this.allergiesAlert);
        dest.writeString(this.allergyText);
        dest.writeString(this.moreAboutAllergies);
    }

    /**
     * Leaves all three strings null.
     */
    public ExtendedProductDetailsAllergyInfo() {
    }

    private ExtendedProductDetailsAllergyInfo(Parcel in) {
        this.allergiesAlert = in.readString();
        this.allergyText = in.readString();
        this.moreAboutAllergies = in.readString();
    }

    //endregion
}
