/*
 * Single event category, used by the share recipe event in this package.
 */
package com.obdalio.feature.recipe.analytics.details

import com.obdalio.base.firebase.BaseEventCategory

enum class RecipesEventCategory(override val value: String) : BaseEventCategory {
    RECIPES("recipes")
}
