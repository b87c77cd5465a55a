/*
 * Builds the two recipe data-access objects on demand, caching neither. The favourites object gets
 * the stored context, and both get the HTTP connection service from JumboClassWiring.
 */
package com.eldevex.jumboclient.modules.factory.recipes;

import android.content.Context;

import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.modules.domain.dao.recipes.RecipeFavouriteDao;
import com.eldevex.jumboclient.modules.domain.dao.recipes.RecipeSearchDao;
import com.eldevex.jumboclient.modules.domain.dao.recipes.impl.FavouriteRecipeDaoImpl;
import com.eldevex.jumboclient.modules.domain.dao.recipes.impl.RecipeRestDaoImpl;

public class DefaultRecipeClassFactory implements RecipeClassFactory {

    protected Context context;

    public DefaultRecipeClassFactory(Context context) {
        this.context = context;
    }

    @Override
    public RecipeFavouriteDao getRecipeFavouriteDao() {
        // A new favourites object per call, built with the context given at construction.
        return new FavouriteRecipeDaoImpl(context, JumboClassWiring.getHttpConnectionService());
    }

    @Override
    public RecipeSearchDao getRecipeSearchDao() {
        // A new search object per call, with no context, only the connection service.
        return new RecipeRestDaoImpl(JumboClassWiring.getHttpConnectionService());
    }
}
