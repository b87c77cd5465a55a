/*
 * Contract for getting, syncing, adding, removing and clearing recipe favourites, with
 * FavouriteListener observers registered through Observable.
 */
package com.obdalio.basketlegacy.synchronisation

import com.eldevex.framework.caf.threading.Observable
import com.obdalio.basketlegacy.domain.data.recipes.Recipe

interface FavouriteDao : Observable<FavouriteListener> {
    fun getFavourites()
    fun syncFavourites()
    fun addFavourites(items: List<Recipe>)
    fun removeFavourite(item: Recipe)
    fun clearFavourites()
}
