package com.eldevex.jumboclient.application.httpconnection.errorhandling;

import android.content.Context;

/**
 * Any project implementing CAF that needs to handle server errors needs to implement an ErrorAdapter.
 * 
 * The mapError method is called by ErrorInfo for server errors, so the app can fill in its own error texts.
 */
public interface ErrorAdapter {
    /**
     * 
     * @param info - The ErrorInfo object to map, with PositiveButtonText and image already set.
     * @param context - the context used to build the error info
     */
    public void mapError(ErrorInfo info, Context context);
}
