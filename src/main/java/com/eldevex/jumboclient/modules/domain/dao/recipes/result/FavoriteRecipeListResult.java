/*
 * Carries a list of recipes across Android parcels. writeToParcel writes the list, and the CREATOR
 * rebuilds an instance through the private constructor, which reads the list back with the Recipe
 * class loader.
 */
package com.eldevex.jumboclient.modules.domain.dao.recipes.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdalio.basketlegacy.domain.data.recipes.Recipe;

import java.util.ArrayList;
import java.util.List;

public class FavoriteRecipeListResult implements Parcelable{

    public final List<Recipe> recipes = new ArrayList<>();


    public FavoriteRecipeListResult() {}

    private FavoriteRecipeListResult(Parcel source) {
        readFromParcel(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(recipes);
    }

    /**
     * Items read here are added to the list the instance already holds, so calling this on a
     * non-empty instance appends rather than replaces.
     */
    public void readFromParcel(Parcel source) {
        source.readList(recipes, Recipe.class.getClassLoader());
    }

    public static final Parcelable.Creator<FavoriteRecipeListResult> CREATOR = new Parcelable.Creator<FavoriteRecipeListResult>() {
        @Override
        public FavoriteRecipeListResult createFromParcel(Parcel parcel) {
            return new FavoriteRecipeListResult(parcel);
        }

        @Override
        public FavoriteRecipeListResult[] newArray(int i) {
            return new FavoriteRecipeListResult[i];
        }
    };
}
