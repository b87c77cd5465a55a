/*
 * Models the recipe detail tabs as a closed set of variants. Each variant fixes its own title
 * string resource through the base constructor, so the pager's when needs no else branch.
 */
package com.obdalio.feature.recipe.details.components

import androidx.annotation.StringRes
import com.obdalio.base.core.Text
import com.obdalio.basketlegacy.domain.data.recipes.NutritionalValueItem
import com.obdalio.feature.recipe.details.CheckableIngredientName
import com.obdalio.libraries.l10n.R

sealed class RecipeDetailsTabItem(
    @StringRes val titleResId: Int
) {
    data class Ingredients(
        val ingredientsList: List<CheckableIngredientName>,
        val isChecked: Boolean
    ) : RecipeDetailsTabItem(R.string.recipe_tab_ingredients)

    data class Instructions(
        val instructionList: List<String>,
        val instructionTip: Text?
    ) : RecipeDetailsTabItem(R.string.recipe_tab_instructions)

    data class Nutritions(
        val nutritionList: List<NutritionalValueItem>?
    ) : RecipeDetailsTabItem(R.string.recipe_tab_nutritional_value)
}
