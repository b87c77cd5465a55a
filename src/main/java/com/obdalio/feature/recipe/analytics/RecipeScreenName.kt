/*
 * Maps each recipe screen to the string that is sent as its analytics screen name.
 */
package com.obdalio.feature.recipe.analytics

import com.obdalio.base.firebase.ScreenName

/**
 * value is the reported string, not the constant name, so renaming a constant does not change what
 * is sent.
 */
enum class RecipeScreenName(override val value: String) : ScreenName {
    RECIPES_OVERVIEW("recepten"),
    RECIPES_COOKBOOK("mijnrecepten"),
    RECIPES_FILTER_RESULT("filterresultaten"),
    RECIPE_CATEGORY_NAME("maak een nieuwe categorie"),
    RECIPE_CATEGORY_DETAILS("categorie"),
    SELECT_RECIPE_CATEGORY("kies een categorie"),
    SELECT_INGREDIENTS("kies een categorie")
}
