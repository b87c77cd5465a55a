/*
 * Turns a recipe, plus rating, favourite and ingredient-check inputs, into a RecipeDetailsState
 * for the details screen. build is the entry point: it copies recipe fields into text values and
 * calls private helpers, each of which returns either a value or null for one field. The
 * characteristic helpers return null for absent values, so that list holds zero to three items, in
 * the order time, dish type, portions. The favourite icon and the rating button text both depend
 * on whether the account is logged in when build runs. buildIngredientList is called separately
 * and wraps raw ingredients as checked items.
 */
package com.obdalio.feature.recipe.details

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.Text
import com.obdalio.basketlegacy.domain.data.recipes.Ingredient
import com.obdalio.basketlegacy.domain.data.recipes.NutritionItem
import com.obdalio.basketlegacy.domain.data.recipes.NutritionalValueItem
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.feature.recipe.models.RecipeAuthor
import com.obdalio.libraries.l10n.R

class RecipeDetailContentBuilder(
    private val accountDao: AccountDao
) {
    companion object {
        // Splits a nutrition name like "Energy (kcal)" into its name and unit.
        private val regex = Regex("(.*) \\((\\w+)\\)$")
    }

    /**
     * A null average rating and a null count become 0.0 and 0. Only the first primary image URL is
     * used, and missing instructions become an empty list.
     */
    fun build(
        recipe: Recipe,
        rating: Int,
        averageRating: Double?,
        ratingCount: Int?,
        isFavorite: Boolean,
        ingredientList: List<CheckableIngredientName>
    ): RecipeDetailsState = RecipeDetailsState(
        favoriteDrawableResId = getFavoriteDrawableResId(isFavorite),
        imageUrl = recipe.imageInfo?.primaryView?.firstOrNull()?.url,
        title = Text.of(recipe.name),
        description = recipe.description?.let { Text.of(it) },
        author = RecipeAuthor.getRecipeAuthor(recipe.author),
        characteristicList = listOfNotNull(
            buildPreparationTime(recipe.cookingTime),
            buildDishType(recipe.course),
            buildNumberOfPortions(recipe.numberOfPortions)
        ),
        instructionList = recipe.instructions ?: emptyList(),
        instructionTip = recipe.cookingTip?.let { Text.of(it) },
        rating = rating,
        ratingBtnTextResId = getRatingBtnTextResId(rating),
        nutritionList = buildNutritionalList(recipe.nutritions),
        ingredientList = ingredientList,
        averageRating = averageRating ?: 0.0,
        ratingCount = ratingCount ?: 0
    )

    @DrawableRes
    private fun getFavoriteDrawableResId(isFavorite: Boolean): Int? {
        // Signed-out users get no favourite icon, so the state carries null instead of either
        // heart.
        if (!accountDao.isLoggedIn) return null
        return if (isFavorite) {
            com.obdalio.libraries.resources.R.drawable.ic_heart_filled
        } else {
            com.obdalio.libraries.resources.R.drawable.ic_heart
        }
    }

    private fun buildDishType(dishType: String?): RecipeCharacteristicItem? {
        if (dishType != null) {
            return RecipeCharacteristicItem(drawableResId = com.obdalio.libraries.resources.R.drawable.ic_dish, text = Text.of(dishType))
        }
        return null
    }


    /**
     * A time of zero or below gives no item. A time of 45 fills the total-time format string with
     * 45.
     */
    private fun buildPreparationTime(preparationTime: Int): RecipeCharacteristicItem? {
        if (preparationTime > 0) {
            return RecipeCharacteristicItem(
                drawableResId = com.obdalio.libraries.resources.R.drawable.ic_time,
                text = Text.of(R.string.recipes_label_totalTime_format, preparationTime)
            )
        }
        return null
    }

    /**
     * The count is passed twice: once to pick the plural form and once to fill the format
     * argument.
     */
    private fun buildNumberOfPortions(numberOfPortions: Int): RecipeCharacteristicItem? {
        if (numberOfPortions > 0) {
            return RecipeCharacteristicItem(
                drawableResId = com.obdalio.libraries.resources.R.drawable.ic_portions,
                text = Text.ofPlural(R.plurals.recipes_label_persons_format, numberOfPortions, numberOfPortions)
            )
        }
        return null
    }

    @StringRes
    private fun getRatingBtnTextResId(rating: Int): Int? {
        if (!accountDao.isLoggedIn) return null
        // A rating of zero or below counts as not yet rated.
        return if (rating <= 0) R.string.recipe_give_rating else R.string.recipe_change_rating
    }

    private fun buildNutritionalList(nutritionList: List<NutritionItem>): List<NutritionalValueItem> {
        val list = mutableListOf<NutritionalValueItem>()
        nutritionList.forEach { item ->
            val nutritionalValue = regex.find(item.name)?.let {
                val (name, unit) = it.destructured
                NutritionalValueItem(name, item.quantity, unit)
            }

            if (nutritionalValue != null) {
                list.add(nutritionalValue)
            }
        }
        return list
    }

    /**
     * Every ingredient starts checked and keeps its input order. The list is sized up front to the
     * input count.
     */
    fun buildIngredientList(ingredientList: List<Ingredient>): List<CheckableIngredient> {
        val list = ArrayList<CheckableIngredient>(ingredientList.size)
        ingredientList.forEach {
            list.add(CheckableIngredient(it, true))
        }
        return list
    }
}
