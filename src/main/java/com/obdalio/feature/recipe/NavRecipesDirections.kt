/*
 * Gives the recipes graph its global recipe-detail action; callers get only the NavDirections
 * interface, since the data class holding the id is private.
 */
package com.obdalio.feature.recipe

import android.os.Bundle
import androidx.navigation.NavDirections

class NavRecipesDirections private constructor() {
    public companion object {
        public fun actionGlobalGoToRecipeDetail(recipeId: String): NavDirections =
                ActionGlobalGoToRecipeDetail(recipeId)
    }

    private data class ActionGlobalGoToRecipeDetail(
        public val recipeId: String
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_go_to_recipe_detail

        public override val arguments: Bundle
            get() {
                // Each access creates a new Bundle holding just the recipeId string.
                val result = Bundle()
                result.putString("recipeId", this.recipeId)
                return result
            }
    }
}
