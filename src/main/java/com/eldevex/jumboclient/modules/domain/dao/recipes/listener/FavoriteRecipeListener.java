/*
 * Listener for recipe favourite changes that redeclares the inherited callback with a
 * RecipeFavourites argument.
 */
package com.eldevex.jumboclient.modules.domain.dao.recipes.listener;

import com.obdalio.basketlegacy.domain.data.recipes.RecipeFavourites;
import com.obdalio.basketlegacy.synchronisation.FavouriteListener;

public interface FavoriteRecipeListener extends FavouriteListener {

	@Override
	void onFavoriteChanged(RecipeFavourites favouriteManager);
}
