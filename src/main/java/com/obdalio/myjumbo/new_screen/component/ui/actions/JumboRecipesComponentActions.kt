package com.obdalio.myjumbo.new_screen.component.ui.actions

import android.os.Bundle

import com.obdalio.myjumbo.new_screen.component.RecipesComponent
import com.obdalio.uicompose.model.RecipeModel

interface JumboRecipesComponentActions {
    /**
     * The Bundle may be null, so implementers must handle a selection without extras.
     */
    val onRecipeSelected: (String, Bundle?) -> Unit
    val retryFetchRecipes: (RecipesComponent) -> Unit
    val onRecipeFavoriteButtonClicked: (RecipeModel) -> Unit
}
