/*
 * Groups the extended detail sections of one product under an id and a title: ingredients, an
 * image, claim texts, and the usage, allergy, additive, origin and brand sections. containsData
 * tells callers whether any detail section is present. The class is passed on as a Parcelable, and
 * each nested section parcels itself. The private Parcel constructor must read the eleven fields
 * in the order writeToParcel writes them.
 */
package com.eldevex.jumboclient.modules.domain.data.products;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.framework.parsing.gson.NotNull;
import com.eldevex.framework.image.data.ImageInfo;

import java.util.List;

@SuppressWarnings("unused")
public class ExtendedProductDetails implements Parcelable {

    @NotNull
    private String id;

    @NotNull
    private String title;

    /**
     * Null when absent; an empty list still counts as data in containsData.
     */
    private List<ProductIngredientInformation> ingredientInfo;

    private ImageInfo imageInfo;
    private String nutritionalClaimInfo;
    private String healthClaimInfo;
    private ExtendedProductDetailsUsageAndSafetyInfo usageAndSafetyInfo;
    private ExtendedProductDetailsAllergyInfo allergyInfo;
    private ExtendedProductDetailsAdditiveInfo additiveInfo;
    private ExtendedProductDetailsOriginInfo originInfo;
    private ExtendedProductDetailsBrandInfo brandInfo;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ExtendedProductDetailsBrandInfo getBrandInfo() {
        return brandInfo;
    }

    public ExtendedProductDetailsOriginInfo getOriginInfo() {
        return originInfo;
    }

    public ExtendedProductDetailsAdditiveInfo getAdditiveInfo() {
        return additiveInfo;
    }

    public ExtendedProductDetailsAllergyInfo getAllergyInfo() {
        return allergyInfo;
    }

    public ExtendedProductDetailsUsageAndSafetyInfo getUsageAndSafetyInfo() {
        return usageAndSafetyInfo;
    }

    public String getHealthClaimInfo() {
        return healthClaimInfo;
    }

    public String getNutritionalClaimInfo() {
        return nutritionalClaimInfo;
    }

    public List<ProductIngredientInformation> getIngredientInfo() {
        return ingredientInfo;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    /**
     * True if at least one of the eight detail sections is non-null; id, title and imageInfo are
     * not checked. For example, an instance with only an image returns false, while one with an
     * image and an empty ingredient list returns true.
     */
    public boolean containsData() {
        return ingredientInfo != null || nutritionalClaimInfo != null || healthClaimInfo != null || usageAndSafetyInfo != null || allergyInfo != null || additiveInfo != null || originInfo != null || brandInfo != null;
    }

    //region Parcelable implementation

    public static final Creator<ExtendedProductDetails> CREATOR = new Creator<ExtendedProductDetails>() {
        @Override
        public ExtendedProductDetails createFromParcel(Parcel source) {
            return new ExtendedProductDetails(source);
        }

        @Override
        public ExtendedProductDetails[] newArray(int size) {
            return new ExtendedProductDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        // writeTypedList writes a marker for a null list, and createTypedArrayList turns that
        // marker back into null rather than an empty list.
        dest.writeTypedList(ingredientInfo);
        // The image is written with writeValue, so reading it back needs readValue with
        // ImageInfo's class loader.
        dest.writeValue(this.imageInfo);
        dest.writeString(this.nutritionalClaimInfo);
        dest.writeString(this.healthClaimInfo);
        // writeParcelable records the class name of each section, or a null marker, and
        // readParcelable resolves that name with the matching class loader.
        dest.writeParcelable(this.usageAndSafetyInfo, 0);
        dest.writeParcelable(this.allergyInfo, 0);
        dest.writeParcelable(this.additiveInfo, 0);
        dest.writeParcelable(this.originInfo, 0);
        dest.writeParcelable(this.brandInfo, 0);
    }

    private ExtendedProductDetails(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        // ProductIngredientInformation.CREATOR rebuilds each list element. The list must be read
        // third, matching its position in writeToParcel.
        this.ingredientInfo = in.createTypedArrayList(ProductIngredientInformation.CREATOR);
        this.imageInfo = (ImageInfo) in.readValue(ImageInfo.class.getClassLoader());
        this.nutritionalClaimInfo = in.readString();
        this.healthClaimInfo = in.readString();
        this.usageAndSafetyInfo = in.readParcelable(ExtendedProductDetailsUsageAndSafetyInfo.class.getClassLoader());
        this.allergyInfo = in.readParcelable(ExtendedProductDetailsAllergyInfo.class.getClassLoader());
        this.additiveInfo = in.readParcelable(ExtendedProductDetailsAdditiveInfo.class.getClassLoader());
        this.originInfo = in.readParcelable(ExtendedProductDetailsOriginInfo.class.getClassLoader());
        this.brandInfo = in.readParcelable(ExtendedProductDetailsBrandInfo.class.getClassLoader());
    }

    //endregion

}
