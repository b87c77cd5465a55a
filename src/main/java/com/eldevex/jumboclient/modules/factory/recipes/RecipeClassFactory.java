/*
 * Declares the two recipe data-access objects a recipe factory must provide: favourites and
 * search.
 */
package com.eldevex.jumboclient.modules.factory.recipes;

import com.eldevex.jumboclient.modules.domain.dao.recipes.RecipeFavouriteDao;
import com.eldevex.jumboclient.modules.domain.dao.recipes.RecipeSearchDao;

public interface RecipeClassFactory {
    public RecipeFavouriteDao getRecipeFavouriteDao();

    public RecipeSearchDao getRecipeSearchDao();
}
