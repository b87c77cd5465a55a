/*
 * Keys for recipe extras in analytics bundles. Each value is the snake_case key written by the
 * matching helper in RecipesModuleAnalyticsHelper.
 */
package com.obdalio.feature.recipe.analytics.details

import com.obdalio.base.firebase.BaseAnalyticsKey

enum class RecipesAnalyticsKey(override val value: String) : BaseAnalyticsKey {
    RECIPE_NAME("recipe_name"),
    RECIPE_TYPE("recipe_type"),
    RECIPE_ID("recipe_id"),
    PRODUCT_AMOUNT("product_amount"),
    RECIPE_AUTHOR("recipe_author"),
    RECIPE_QUANTITY("recipe_quantity"),
    RECIPE_DURATION("recipe_duration"),
    RECIPE_IMAGE("recipe_image"),
    RECIPE_KCAL("recipe_kcal"),
    RECIPE_NUTRITION("recipe_nutrition"),
    RECIPE_PORTIONS("recipe_portions"),
    RECIPE_TIP("recipe_tip")
}
