/*
 * Callback that receives the selected recipe.
 */
package com.eldevex.jumboclient.modules.ui.fragment.recipes;

import com.obdalio.basketlegacy.domain.data.recipes.Recipe;

public interface RecipeClickedListener {
    void onRecipeSelected(Recipe recipe);
}
