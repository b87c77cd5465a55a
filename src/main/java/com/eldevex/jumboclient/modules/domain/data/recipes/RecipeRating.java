/*
 * Holds a user's rating for one recipe id and a flag recording whether the server has the rating,
 * and can travel through a Parcel. The private constructor delegates to the public readFromParcel,
 * which must read in the order writeToParcel writes: id, rating, flag.
 */
package com.eldevex.jumboclient.modules.domain.data.recipes;

import android.os.Parcel;
import android.os.Parcelable;

public class RecipeRating implements Parcelable {

    private String recipeId;
    /**
     * No range is enforced by this class; any int is stored and parceled.
     */
    private int userRating;
    private boolean isUpdatedOnServer;

    public RecipeRating() {}

    private RecipeRating(Parcel in) {
        readFromParcel(in);
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public int getUserRating() {
        return userRating;
    }

    public void setUserRating(int rating) {
        this.userRating = rating;
    }

    public boolean isUpdatedOnServer() {
        return isUpdatedOnServer;
    }

    public void setUpdatedOnServer(boolean isUpdatedOnServer) {
        this.isUpdatedOnServer = isUpdatedOnServer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecipeRating> CREATOR = new Creator<RecipeRating>() {
        public RecipeRating createFromParcel(Parcel in) {
            return new RecipeRating(in);
        }

        public RecipeRating[] newArray(int size) {
            return new RecipeRating[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(recipeId);
        out.writeInt(userRating);
        out.writeByte((byte) (isUpdatedOnServer ? 1 : 0));
    }

    /**
     * Overwrites all three fields from the parcel's current position, so it can refill an existing
     * instance as well as a new one.
     */
    public void readFromParcel(Parcel in) {
        recipeId = in.readString();
        userRating = in.readInt();
        // Only a byte of exactly 1 reads as true; writeToParcel only ever writes 1 or 0.
        isUpdatedOnServer = in.readByte() == 1;
    }
}
