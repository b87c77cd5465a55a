package com.obdalio.feature.recipe.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obdalio.base.core.FragmentCommand
import com.obdalio.base.extensions.safeNavigate
import com.obdalio.basketlegacy.domain.data.recipes.Ingredient
import com.obdalio.feature.recipe.details.RecipeDetailsFragmentDirections
import org.koin.core.Koin

/**
 * Represents the command to trigger a device navigation which will open the ingredient's select screen.
 *
 * @param recipeId The id of the recipe whose ingredients are selected.
 * @param recipeName The name of the recipe whose ingredients are selected.
 * @param checkedIngredients The list of already checked ingredients to be shown in the select screen.
 */
internal class NavigateToIngredientSelectionCommand(
    private val recipeId: String,
    private val recipeName: String,
    private val checkedIngredients: List<Ingredient>
) : FragmentCommand {

    /**
     * findNavController throws IllegalStateException if the fragment is not inside a navigation
     * host.
     */
    override fun execute(fragment: Fragment) {

        // The directions come from RecipeDetailsFragment, so navigation should start there. Safe
        // Args takes arrays for these arguments, so the list is converted.
        val directions = RecipeDetailsFragmentDirections
            .actionRecipeDetailsFragmentToSelectIngredientsFragment(
                ingredientList = checkedIngredients.toTypedArray(),
                recipeId = recipeId,
                recipeName = recipeName,
            )

        fragment.findNavController().safeNavigate(directions)
    }
}
