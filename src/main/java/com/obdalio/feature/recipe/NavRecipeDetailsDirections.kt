/*
 * Builds the NavDirections for the global go-to-recipe-detail action: the companion factory wraps
 * a recipe id in a private action whose arguments carry it under the "recipeId" key.
 */
package com.obdalio.feature.recipe

import android.os.Bundle
import androidx.navigation.NavDirections

class NavRecipeDetailsDirections private constructor() {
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
                // A new Bundle is made on each read of arguments.
                val result = Bundle()
                result.putString("recipeId", this.recipeId)
                return result
            }
    }
}
