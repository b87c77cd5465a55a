/*
 * Holds six optional text fields with usage and safety details for a product. The fields are
 * filled through the setters and sent between Android components as a Parcelable. writeToParcel
 * writes the six strings in a fixed order. The private Parcel constructor, reached through
 * CREATOR, reads them back in the same order, so the two lists must always change together.
 */
package com.eldevex.jumboclient.modules.domain.data.products;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtendedProductDetailsUsageAndSafetyInfo implements Parcelable {

    private String alcoholAndTobaccoDisclaimer;
    private String methodOfPreparation;
    private String storageType;
    private String recyclingInfo;
    private String preparationAndUsage;
    private String safetyWarning;

    public String getAlcoholAndTobaccoDisclaimer() {
        return alcoholAndTobaccoDisclaimer;
    }

    public void setAlcoholAndTobaccoDisclaimer(String alcoholAndTobaccoDisclaimer) {
        this.alcoholAndTobaccoDisclaimer = alcoholAndTobaccoDisclaimer;
    }

    public String getMethodOfPreparation() {
        return methodOfPreparation;
    }

    public void setMethodOfPreparation(String methodOfPreparation) {
        this.methodOfPreparation = methodOfPreparation;
    }

    public String getStorageType() {
        return storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    public String getRecyclingInfo() {
        return recyclingInfo;
    }

    public void setRecyclingInfo(String recyclingInfo) {
        this.recyclingInfo = recyclingInfo;
    }

    public String getPreparationAndUsage() {
        return preparationAndUsage;
    }

    public void setPreparationAndUsage(String preparationAndUsage) {
        this.preparationAndUsage = preparationAndUsage;
    }

    public String getSafetyWarning() {
        return safetyWarning;
    }

    public void setSafetyWarning(String safetyWarning) {
        this.safetyWarning = safetyWarning;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract with the Parcel constructor: adding, removing or
        // reordering a field on one side only would shift every later value into the wrong field.
        dest.writeString(this.alcoholAndTobaccoDisclaimer);
        dest.writeString(this.methodOfPreparation);
        dest.writeString(this.storageType);
        dest.writeString(this.recyclingInfo);
        dest.writeString(this.preparationAndUsage);
        dest.writeString(this.safetyWarning);
    }

    /**
     * The no-argument constructor leaves every field null until the setters fill them.
     */
    public ExtendedProductDetailsUsageAndSafetyInfo() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; a null written there comes
     * back as null here.
     */
    private ExtendedProductDetailsUsageAndSafetyInfo(Parcel in) {
        this.alcoholAndTobaccoDisclaimer = in.readString();
        this.methodOfPreparation = in.readString();
        this.storageType = in.readString();
        this.recyclingInfo = in.readString();
        this.preparationAndUsage = in.readString();
        this.safetyWarning = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<ExtendedProductDetailsUsageAndSafetyInfo> CREATOR = new Creator<ExtendedProductDetailsUsageAndSafetyInfo>() {
        public ExtendedProductDetailsUsageAndSafetyInfo createFromParcel(Parcel source) {
            return new ExtendedProductDetailsUsageAndSafetyInfo(source);
        }

        public ExtendedProductDetailsUsageAndSafetyInfo[] newArray(int size) {
            return new ExtendedProductDetailsUsageAndSafetyInfo[size];
        }
    };
}
