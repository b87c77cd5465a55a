/*
 * Carries a list of recipe ratings across Android parcels. writeToParcel writes the list, and the
 * CREATOR rebuilds an instance whose private constructor reads it back with the RecipeRating class
 * loader, so the rating class can be resolved.
 */
package com.eldevex.jumboclient.modules.domain.dao.recipes.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdalio.basketlegacy.domain.data.recipes.RecipeRating;

import java.util.ArrayList;
import java.util.List;

public class RecipeRatingListResult implements Parcelable  {

    public final List<RecipeRating> recipeRatingList = new ArrayList<>();

    public RecipeRatingListResult() {
    }

    private RecipeRatingListResult(Parcel source) {
        readFromParcel(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(recipeRatingList);

    }

    /**
     * readList adds to the list the instance already holds; on a fresh instance from the CREATOR,
     * that list starts empty.
     */
    public void readFromParcel(Parcel source) {
        source.readList(recipeRatingList, RecipeRating.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecipeRatingListResult> CREATOR = new Parcelable.Creator<RecipeRatingListResult>() {
        @Override
        public RecipeRatingListResult createFromParcel(Parcel parcel) {
            return new RecipeRatingListResult(parcel);
        }

        @Override
        public RecipeRatingListResult[] newArray(int i) {
            return new RecipeRatingListResult[i];
        }
    };
}
