/*
 * Supplies the single event category, "recipes", for recipe analytics events.
 */
package com.obdalio.feature.recipe.analytics

import com.obdalio.base.firebase.BaseEventCategory

enum class RecipesEventCategory(override val value: String) : BaseEventCategory {
    RECIPES("recipes")
}
