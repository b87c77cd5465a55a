/*
 * Holds a recipe's data and can be turned into JSON through a generated Moshi adapter or into an
 * Android Parcelable. It can also copy its fields into an analytics Bundle. The Bundle method
 * reads only the recipe's own fields plus an optional position and component. Nullable fields such
 * as difficulty, image URL and tip are written as null string entries rather than skipped.
 */
package com.obdalio.basketlegacy.domain.data.recipes

import android.os.Bundle
import android.os.Parcelable
import com.obdalio.base.data.ImageInfo
import com.obdalio.base.data.SyncIdProvider
import com.obdalio.base.firebase.BaseAnalyticsKey
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.base.firebase.withUndefinedEventValue
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Constructor defaults let JSON without the optional fields still decode: lists become empty,
 * counts become zero and nullable fields become null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Recipe(
    override val id: String,
    val name: String,
    val description: String? = null,
    var imageInfo: ImageInfo? = null,
    val cookingTime: Int = 0,
    val numberOfPortions: Int = 0,
    val numberOfIngredients: Int = 0,
    val ingredients: List<Ingredient> = arrayListOf(),
    val difficultyLevel: RecipeDifficulty? = null,
    val calories: Int = 0,
    val course: String? = null,
    val instructions: List<String>? = null,
    val nutritions: List<NutritionItem> = arrayListOf(),
    val cookingTip: String? = null,
    val webUrl: String = "",
    val author: String = "Acme",
    val isInList: Boolean? = null
) : Parcelable, SyncIdProvider {

    /**
     * Applies the two event-value helpers to the given bundle, adds the recipe keys to the result
     * and returns it. The component and position keys are added only when their arguments are
     * non-null.
     */
    fun addRecipePropertiesToBundle(bundle: Bundle, position: Int? = null, component: String? = null): Bundle {
        val analyticsBundle = bundle.withNonInteractionEventValue().withUndefinedEventValue()
        if (component != null) {
            analyticsBundle.putString(BaseAnalyticsKey.Values.COMPONENT.value, component)
        }

        analyticsBundle.putString(BaseAnalyticsKey.Values.RECIPE_AUTHOR.value, author)
        // Stores the enum constant name such as EASY, not its lowercase JSON name, and stores null
        // when no difficulty is set.
        analyticsBundle.putString(BaseAnalyticsKey.Values.RECIPE_DIFFICULTY.value, difficultyLevel?.name)
        analyticsBundle.putInt(BaseAnalyticsKey.Values.RECIPE_DURATION.value, this.cookingTime)
        analyticsBundle.putString(BaseAnalyticsKey.Values.RECIPE_ID.value, this.id)
        analyticsBundle.putString(BaseAnalyticsKey.Values.RECIPE_IMAGE.value, this.imageInfo?.imageUrlOrNull)
        // Each ingredient becomes its name and quantity separated by a space, joined by commas,
        // e.g. "Flour 200,Egg 2". An empty list gives an empty string.
        analyticsBundle.putString(BaseAnalyticsKey.Values.RECIPE_INGREDIENTS.value, this.ingredients.joinToString(",") { "${it.name} ${it.quantity}"})
        analyticsBundle.putString(BaseAnalyticsKey.Values.RECIPE_NAME.value, this.name)
        analyticsBundle.putString(BaseAnalyticsKey.Values.RECIPE_NUTRITION.value, this.nutritions.joinToString(",") { "${it.name} ${it.quantity}"})
        analyticsBundle.putInt(BaseAnalyticsKey.Values.RECIPE_PORTIONS.value, this.numberOfPortions)
        analyticsBundle.putString(BaseAnalyticsKey.Values.RECIPE_TIP.value, this.cookingTip)

        if (position != null) {
            analyticsBundle.putInt(BaseAnalyticsKey.Values.RECIPE_POSITION.value, position)
        }
        return analyticsBundle
    }
}
