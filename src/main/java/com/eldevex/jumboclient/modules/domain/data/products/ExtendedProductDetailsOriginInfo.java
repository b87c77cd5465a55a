/*
 * Holds the origin section of the extended product details as eight strings, from country of
 * origin and packing location to fishing area and the places of birth, rearing, holding, slaughter
 * and cutting. Each field has a getter and a setter, and the class is parcelled as a nested
 * section of ExtendedProductDetails. writeToParcel and the private Parcel constructor handle the
 * eight strings in declaration order, so a new field must be added at the same position in both.
 */
package com.eldevex.jumboclient.modules.domain.data.products;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class ExtendedProductDetailsOriginInfo implements Parcelable {
    /**
     * Any of these may be null; writeString and readString carry null through a parcel round trip.
     */
    private String countryOfOrigin;
    private String packedIn;
    private String fishingArea;
    private String placeOfBirth;
    private String placeOfRearing;
    private String heldIn;
    private String placeOfSlaughter;
    private String placeOfCut;

    public String getPlaceOfCut() {
        return placeOfCut;
    }

    public void setPlaceOfCut(String placeOfCut) {
        this.placeOfCut = placeOfCut;
    }

    public String getPlaceOfSlaughter() {
        return placeOfSlaughter;
    }

    public void setPlaceOfSlaughter(String placeOfSlaughter) {
        this.placeOfSlaughter = placeOfSlaughter;
    }

    public String getHeldIn() {
        return heldIn;
    }

    public void setHeldIn(String heldIn) {
        this.heldIn = heldIn;
    }

    public String getPlaceOfRearing() {
        return placeOfRearing;
    }

    public void setPlaceOfRearing(String placeOfRearing) {
        this.placeOfRearing = placeOfRearing;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public String getFishingArea() {
        return fishingArea;
    }

    public void setFishingArea(String fishingArea) {
        this.fishingArea = fishingArea;
    }

    public String getPackedIn() {
        return packedIn;
    }

    public void setPackedIn(String packedIn) {
        this.packedIn = packedIn;
    }

    public String getCountryOfOrigin() {
        return countryOfOrigin;
    }

    public void setCountryOfOrigin(String countryOfOrigin) {
        this.countryOfOrigin = countryOfOrigin;
    }

    //region Parcelable implementation

    public static final Creator<ExtendedProductDetailsOriginInfo> CREATOR = new Creator<ExtendedProductDetailsOriginInfo>() {
        @Override
        public ExtendedProductDetailsOriginInfo createFromParcel(Parcel source) {
            return new ExtendedProductDetailsOriginInfo(source);
        }

        @Override
        public ExtendedProductDetailsOriginInfo[] newArray(int size) {
            return new ExtendedProductDetailsOriginInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is the declaration order. Because every value is a string, a mismatched read order
        // would not throw but would shift texts into the wrong fields, for example putting the
        // packing location into countryOfOrigin.
        dest.writeString(this.countryOfOrigin);
        dest.writeString(this.packedIn);
        dest.writeString(this.fishingArea);
        dest.writeString(this.placeOfBirth);
        dest.writeString(this.placeOfRearing);
        dest.writeString(this.heldIn);
        dest.writeString(this.placeOfSlaughter);
        dest.writeString(this.placeOfCut);
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public ExtendedProductDetailsOriginInfo() {
    }

    /**
     * Must read exactly eight strings so that the parcel position ends where
     * ExtendedProductDetails expects its next section, the brand info, to start.
     */
    private ExtendedProductDetailsOriginInfo(Parcel in) {
        this.countryOfOrigin = in.readString();
        this.packedIn = in.readString();
        this.fishingArea = in.readString();
        this.placeOfBirth = in.readString();
        this.placeOfRearing = in.readString();
        this.heldIn = in.readString();
        this.placeOfSlaughter = in.readString();
        this.placeOfCut = in.readString();
    }

    //endregion
}
