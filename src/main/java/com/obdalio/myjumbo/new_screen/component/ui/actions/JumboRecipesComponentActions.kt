package com.obdalio.myjumbo.new_screen.component.ui.actions

import android.os.Bundle

import com.obdalio.myjumbo.new_screen.component.RecipesComponent
import com.obdalio.uicompose.model.RecipeModel

interface JumboRecipesComponentActions {
    /**
     * Receives the recipe id and the recipe's analytics bundle.
     */
    val onRecipeSelected: (String, Bundle) -> Unit
    val retryFetchRecipes: (RecipesComponent) -> Unit
    val onRecipeFavoriteButtonClicked: (RecipeModel) -> Unit
}
