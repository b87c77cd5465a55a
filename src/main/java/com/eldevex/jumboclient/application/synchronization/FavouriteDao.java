package com.eldevex.jumboclient.application.synchronization;

import com.eldevex.framework.caf.threading.Observable;

/**
 * Results of these calls are not returned: registered FavouriteListener instances receive the new
 * content as TResult or an error.
 */
public interface FavouriteDao<TResult, T> extends Observable<FavouriteListener<TResult>> {

    /**
     * synchronizes the favourites
     */
	void syncFavourites();

    /**
     * gets the favourites
     */
	void getFavourites();

    /**
     * @param item the item to add to the favourites
     */
	void addFavourite(T item);

    /**
     * @param item the item to remove from the favourites
     */
	void removeFavourite(T item);

    /**
     * clears the favourites
     */
	void clearFavourites();

}
