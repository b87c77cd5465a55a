package com.eldevex.jumboclient.application.synchronization;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;

/**
 * Callback for FavouriteDao operations: receives either the new favourite content of type T or a
 * CafException.
 */
public interface FavouriteListener<T> {

    /**
     * This method will be called when the content of the favourite has been changed for example if you clear or add an item
     *
     * @param data the new content
     */
	void onFavoriteChanged(T data);

    /**
     * This method will be called when an error occurred.
     *
     * @param e in case of an Error, this Exception has all information about the Error
     */
    void onFavoriteError(CafException e);

}
