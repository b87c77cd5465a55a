package com.eldevex.jumboclient.modules.domain.dao.recipes;

import com.obdalio.basketlegacy.synchronisation.FavouriteDao;

/**
 * A dao to manage favourites for recipes on the server
 */
public interface RecipeFavouriteDao extends FavouriteDao {
}
