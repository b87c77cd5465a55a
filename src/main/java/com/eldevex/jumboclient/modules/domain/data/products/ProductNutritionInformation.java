/*
 * Combines a product title with nutrition data and nutritional guidelines and passes them between
 * Android components as a Parcelable. The title goes into the Parcel as a string, while both
 * nested objects go in through Java serialization rather than Parcelable. The Parcel constructor
 * reads them back in the same order.
 */
package com.eldevex.jumboclient.modules.domain.data.products;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductNutritionInformation implements Parcelable {
    private String productTitle;
    private ProductNutritionData nutritionalData;
    private ProductNutritionalGuidelines nutritionalGuidelines;

    public String getProductTitle() {
        return productTitle;
    }

    public ProductNutritionData getNutritionalData() {
        return nutritionalData;
    }

    public void setNutritionalData(ProductNutritionData nutritionalData) {
        this.nutritionalData = nutritionalData;
    }

    public ProductNutritionalGuidelines getNutritionalGuidelines() {
        return nutritionalGuidelines;
    }

    public void setNutritionalGuidelines(ProductNutritionalGuidelines nutritionalGuidelines) {
        this.nutritionalGuidelines = nutritionalGuidelines;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productTitle);
        // writeSerializable serializes the whole object graph, so every nested list and element
        // must be Serializable. A null value is written as null and read back as null.
        dest.writeSerializable(this.nutritionalData);
        dest.writeSerializable(this.nutritionalGuidelines);
    }

    public ProductNutritionInformation() {
    }

    private ProductNutritionInformation(Parcel in) {
        this.productTitle = in.readString();
        // readSerializable returns a Serializable, so each value is cast to the type written at
        // the same position.
        this.nutritionalData = (ProductNutritionData) in.readSerializable();
        this.nutritionalGuidelines = (ProductNutritionalGuidelines) in.readSerializable();
    }

    public static final Parcelable.Creator<ProductNutritionInformation> CREATOR = new Parcelable.Creator<ProductNutritionInformation>() {
        @Override
        public ProductNutritionInformation createFromParcel(Parcel source) {
            return new ProductNutritionInformation(source);
        }

        @Override
        public ProductNutritionInformation[] newArray(int size) {
            return new ProductNutritionInformation[size];
        }
    };
}
