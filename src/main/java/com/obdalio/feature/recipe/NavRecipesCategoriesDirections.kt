/*
 * Supplies the global recipe-detail action from the categories graph, turning a recipe id into
 * NavDirections that put it in a Bundle under "recipeId".
 */
package com.obdalio.feature.recipe

import android.os.Bundle
import androidx.navigation.NavDirections

class NavRecipesCategoriesDirections private constructor() {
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
                // arguments builds a fresh Bundle per read, so edits to one returned Bundle never
                // reach another.
                val result = Bundle()
                result.putString("recipeId", this.recipeId)
                return result
            }
    }
}
