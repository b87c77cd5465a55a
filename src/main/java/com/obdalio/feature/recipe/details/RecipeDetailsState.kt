/*
 * Holds everything the recipe details screen renders as one immutable snapshot: display text,
 * image, the characteristic, instruction, nutrition and ingredient lists, the user's own rating,
 * the average rating and the number of ratings.
 */
package com.obdalio.feature.recipe.details

import com.obdalio.base.core.Text
import com.obdalio.basketlegacy.domain.data.recipes.NutritionalValueItem
import com.obdalio.feature.recipe.models.RecipeAuthor
import com.obdalio.libraries.resources.R

data class RecipeDetailsState(
    val favoriteDrawableResId: Int?,
    val imageUrl: String?,
    val title: Text,
    val description: Text?,
    val characteristicList: List<RecipeCharacteristicItem>,
    val instructionList: List<String>,
    val instructionTip: Text?,
    val nutritionList: List<NutritionalValueItem>?,
    val ingredientList: List<CheckableIngredientName>,
    val ratingBtnTextResId: Int?,
    val rating: Int,
    val averageRating: Double,
    val ratingCount: Int,
    val author: RecipeAuthor,
) {

    companion object {
        /**
         * Placeholder shown until both the recipe and its favorite status are known. It uses the
         * non-favorite icon, empty lists, no rating button text and zero for every rating value.
         */
        val EMPTY = RecipeDetailsState(
            favoriteDrawableResId = R.drawable.icon_core_favourites_normal,
            imageUrl = null,
            title = Text.EMPTY,
            description = null,
            characteristicList = listOf(),
            instructionList = listOf(),
            instructionTip = null,
            nutritionList = listOf(),
            ingredientList = listOf(),
            ratingBtnTextResId = null,
            rating = 0,
            averageRating= 0.0,
            ratingCount = 0,
            author = RecipeAuthor.EmptyAuthor,
        )
    }
}
