package com.obdalio.myjumbo.new_screen.component.ui.actions

import android.os.Bundle
import com.obdalio.myjumbo.new_screen.component.RecipesComponent
import com.obdalio.uicompose.model.RecipeModel

/**
 * This is the use action class for recipe component used inside app.
 */
data class RecipesUiComponentActions(
    override val onRecipeSelected: (String, Bundle) -> Unit,
    override val retryFetchRecipes: (RecipesComponent) -> Unit = {},
    override val onRecipeFavoriteButtonClicked: (RecipeModel) -> Unit = {}
) : JumboRecipesComponentActions
