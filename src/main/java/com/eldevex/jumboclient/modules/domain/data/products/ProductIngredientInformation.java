/*
 * Carries a product title with its ingredient and allergen lists and passes them between Android
 * components as a Parcelable. The title and both lists are written and read back in the same
 * order.
 */
package com.eldevex.jumboclient.modules.domain.data.products;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductIngredientInformation implements Parcelable {
    private String productTitle;
    private List<ExtendedProductDetailsIngredient> ingredients;
    private List<ExtendedProductIngredientAllergens> allergens;

    public String getProductTitle() {
        return productTitle;
    }

    public List<ExtendedProductDetailsIngredient> getIngredients() {
        return ingredients;
    }

    public List<ExtendedProductIngredientAllergens> getAllergens() {
        return allergens;
    }

    //region Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productTitle);
        dest.writeTypedList(this.ingredients);
        dest.writeTypedList(this.allergens);
    }

    public ProductIngredientInformation() {
    }

    /**
     * createTypedArrayList builds each list through the element type's CREATOR, so each list must
     * have been written with writeTypedList in the matching position.
     */
    private ProductIngredientInformation(Parcel in) {
        this.productTitle = in.readString();
        this.ingredients = in.createTypedArrayList(ExtendedProductDetailsIngredient.CREATOR);
        this.allergens = in.createTypedArrayList(ExtendedProductIngredientAllergens.CREATOR);
    }

    /**
     * Android looks up this static field to recreate instances; newArray returns an array of null
     * slots.
     */
    public static final Parcelable.Creator<ProductIngredientInformation> CREATOR = new Parcelable.Creator<ProductIngredientInformation>() {
        @Override
        public ProductIngredientInformation createFromParcel(Parcel source) {
            return new ProductIngredientInformation(source);
        }

        @Override
        public ProductIngredientInformation[] newArray(int size) {
            return new ProductIngredientInformation[size];
        }
    };
    //endregion
}
