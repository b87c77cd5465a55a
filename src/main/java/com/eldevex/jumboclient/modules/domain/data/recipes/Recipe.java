/*
 * Holds a recipe resource that supplies its id for synchronisation through SyncIdProvider; id and
 * name are marked both @NotNull and @JumboSyncField. The recipe can travel through a Parcel.
 * writeToParcel goes through the getters, and the private constructor reads the same fields in the
 * same order, filling the ingredient list created by the field initializer. Difficulty is parceled
 * by enum ordinal and instructions as a Serializable list.
 */
package com.eldevex.jumboclient.modules.domain.data.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldevex.framework.parsing.gson.NotNull;
import com.eldevex.framework.image.data.ImageInfo;
import com.eldevex.jumboclient.application.synchronization.data.JumboSyncField;
import com.eldevex.jumboclient.application.synchronization.data.SyncIdProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Data class for a Recipe resource.
 */
public class Recipe implements Parcelable, SyncIdProvider {

    @NotNull
    @JumboSyncField
    private String id;
    @NotNull
    @JumboSyncField
    private String name;
    private ImageInfo imageInfo;
    private int cookingTime;
    private int numberOfPortions;
    /**
     * Starts as an empty list so the parcel constructor can read straight into getIngredients().
     */
    private List<Ingredient> ingredients = new ArrayList<>();
    private RecipeDifficulty difficultyLevel;
    private int calories;
    private String course;

    private ArrayList<String> instructions;
    private String cookingTip;

    public Recipe() {
    }

    private Recipe(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.imageInfo = in.readParcelable(ImageInfo.class.getClassLoader());
        this.cookingTime = in.readInt();
        this.numberOfPortions = in.readInt();
        // Field initializers run before this body, so the list here is the one created at the
        // declaration.
        in.readTypedList(getIngredients(), Ingredient.CREATOR);
        int tmpDifficultyLevel = in.readInt();
        // The ordinal indexes RecipeDifficulty.values(), so MEDIUM travels as 1. Reordering the
        // enum changes what parceled values mean, and -1 restores null.
        this.difficultyLevel = tmpDifficultyLevel == -1 ? null : RecipeDifficulty.values()[tmpDifficultyLevel];
        this.calories = in.readInt();
        this.course = in.readString();
        // Instructions go through Java serialization rather than a typed list; the cast is
        // unchecked.
        this.instructions = (ArrayList<String>) in.readSerializable();
        this.cookingTip = in.readString();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay in step with the parcel constructor: id, name, image, time,
        // portions, ingredients, difficulty, calories, course, instructions, tip.
        dest.writeString(getId());
        dest.writeString(getName());
        dest.writeParcelable(getImageInfo(), 0);
        dest.writeInt(getCookingTime());
        dest.writeInt(getNumberOfPortions());
        dest.writeTypedList(getIngredients());
        dest.writeInt(getDifficultyLevel() == null ? -1 : getDifficultyLevel().ordinal());
        dest.writeInt(getCalories());
        dest.writeString(getCourse());
        dest.writeSerializable(getInstructions());
        dest.writeString(getCookingTip());
    }

    public static final Parcelable.Creator<Recipe> CREATOR = new Parcelable.Creator<Recipe>() {
        public Recipe createFromParcel(Parcel source) {
            return new Recipe(source);
        }

        public Recipe[] newArray(int size) {
            return new Recipe[size];
        }
    };

    public String getName() {
        return name;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    public int getCookingTime() {
        return cookingTime;
    }

    public int getNumberOfPortions() {
        return numberOfPortions;
    }

    public List<Ingredient> getIngredients() {
        return ingredients;
    }

    public RecipeDifficulty getDifficultyLevel() {
        return difficultyLevel;
    }

    public int getCalories() {
        return calories;
    }

    public String getCourse() {
        return course;
    }

    public ArrayList<String> getInstructions() {
        return instructions;
    }

    public String getCookingTip() {
        return cookingTip;
    }
}
