/*
 * Pairs each app mode with the localized texts shown on the recipe ingredients screen and a flag
 * for vague terms; RecipesConfigFactory picks one of the two singletons.
 */
package com.obdalio.feature.recipe.ingredients.config

import androidx.annotation.StringRes
import com.obdalio.libraries.l10n.R

sealed class RecipeConfig(
    @StringRes val successText: Int,
    @StringRes val mainText: Int,
    @StringRes val suggestionsText: Int,
    val vagueTermsEnabled: Boolean,
) {
    /**
     * Only Basket enables vague terms; AmendOrder turns them off.
     */
    object Basket : RecipeConfig(
        successText = R.string.recipes_basket_mode_success,
        mainText = R.string.recipes_basket_mode_main_text,
        suggestionsText = R.string.recipes_basket_mode_suggestions,
        vagueTermsEnabled = true,
    )

    object AmendOrder : RecipeConfig(
        successText = R.string.recipes_amend_order_mode_success,
        mainText = R.string.recipes_amend_order_mode_main_text,
        suggestionsText = R.string.recipes_amend_order_mode_suggestions,
        vagueTermsEnabled = false,
    )
}
