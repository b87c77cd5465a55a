/*
 * Holds an ingredient's own title, an optional linked Product and the id of its recipe, all three
 * marked @JumboSyncField. Once a product is linked, it supplies the title and pack size; before
 * that, the stored title is used. The three fields are parceled as title, product, recipeId, and
 * read back in that order.
 */
package com.eldevex.jumboclient.modules.domain.data.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.jumboclient.application.synchronization.data.JumboSyncField;
import com.eldevex.jumboclient.modules.domain.data.products.Product;

/**
 * Holder class for ingredient represented as SLI
 */
public class IngredientSLHolder implements Parcelable {

    @JumboSyncField
    private String title;

    @JumboSyncField
    private Product product;

    @JumboSyncField
    private String recipeId;

    /**
     * The name becomes the stored title, and no product is linked yet.
     */
    public IngredientSLHolder(String name, String recipeId) {
        this.title = name;
        this.recipeId = recipeId;
    }

    public String getTitle() {
        // A linked product's title overrides the stored one. For example, with title "flour" and a
        // product titled "Wheat flour 1kg", the product's title is returned, and setTitle has no
        // visible effect until the product is removed.
        return product == null ? title : product.getTitle();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public String getAmountUnit() {
        // The product is dereferenced, so this needs a linked product.
        return product.getPackSizeDisplay();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // A null product is written as a null parcelable and reads back as null.
        dest.writeParcelable(this.product, 0);
        dest.writeString(this.recipeId);
    }

    public IngredientSLHolder() {
    }

    /**
     * The reads mirror writeToParcel's order: title, product, recipeId.
     */
    private IngredientSLHolder(Parcel in) {
        this.title = in.readString();
        this.product = in.readParcelable(Product.class.getClassLoader());
        this.recipeId = in.readString();
    }

    public static final Parcelable.Creator<IngredientSLHolder> CREATOR = new Parcelable.Creator<IngredientSLHolder>() {
        public IngredientSLHolder createFromParcel(Parcel source) {
            return new IngredientSLHolder(source);
        }

        public IngredientSLHolder[] newArray(int size) {
            return new IngredientSLHolder[size];
        }
    };
}
