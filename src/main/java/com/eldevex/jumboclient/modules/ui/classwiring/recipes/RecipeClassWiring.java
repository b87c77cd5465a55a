/*
 * Lazily creates the recipe search and favourite DAOs from the public recipeClassFactory and
 * caches each in a static field for reuse.
 */
package com.eldevex.jumboclient.modules.ui.classwiring.recipes;

import com.eldevex.jumboclient.modules.domain.dao.recipes.RecipeFavouriteDao;
import com.eldevex.jumboclient.modules.domain.dao.recipes.RecipeSearchDao;
import com.eldevex.jumboclient.modules.factory.recipes.RecipeClassFactory;

public class RecipeClassWiring {
    /**
     * Must be assigned before the first getter call; if it is still null there, the call throws
     * NullPointerException.
     */
    public static RecipeClassFactory recipeClassFactory;

    private static RecipeSearchDao recipeSearchDao = null;
    private static RecipeFavouriteDao recipeFavouriteDao = null;

    public static RecipeSearchDao getRecipeSearchDao() {
        if (recipeSearchDao == null) {
            recipeSearchDao = recipeClassFactory.getRecipeSearchDao();
        }

        return recipeSearchDao;
    }

    public static RecipeFavouriteDao getRecipeFavouriteDao() {
        if (recipeFavouriteDao == null) {
            recipeFavouriteDao = recipeClassFactory.getRecipeFavouriteDao();
        }

        return recipeFavouriteDao;
    }
}
