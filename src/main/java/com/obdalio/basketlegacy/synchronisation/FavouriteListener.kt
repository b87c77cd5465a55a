/*
 * Callbacks that receive either the updated RecipeFavourites or a CafException.
 */
package com.obdalio.basketlegacy.synchronisation

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.obdalio.basketlegacy.domain.data.recipes.RecipeFavourites

interface FavouriteListener {
    fun onFavoriteChanged(favourites: RecipeFavourites)

    fun onFavoriteError(e: CafException)
}
