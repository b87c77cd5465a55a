/*
 * Recipe difficulty levels, read by Gson from lowercase names and parceled by Recipe through
 * ordinal.
 */
package com.eldevex.jumboclient.modules.domain.data.recipes;

import com.google.gson.annotations.SerializedName;

public enum RecipeDifficulty {

    @SerializedName("easy")
    EASY,
    @SerializedName("medium")
    MEDIUM,
    @SerializedName("hard")
    HARD

}
