package com.eldevex.jumboclient.application.ui.loaders;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.obdalio.base.logger.Log;

/**
 * Splits loader results into separate success and failure callbacks.
 */
public abstract class JumboBaseLoaderResultHandler<Data> implements LoaderManager.LoaderCallbacks<JumboBaseLoaderResultHandler.BaseLoaderResult<Data>> {

    /**
     * Create and return a new {@link JumboBaseLoader} for the given ID. This will always create a
     * new loader.
     *
     * @param id The ID whose loader is to be created.
     * @param args Any arguments supplied by the caller.
     */
    @Override
    public final Loader<BaseLoaderResult<Data>> onCreateLoader(final int id, final Bundle args) {
        // The id and args are ignored; every call builds a fresh loader.
        return onCreateBaseLoader();
    }

    /**
     * @see #onCreateLoader(int, Bundle)
     */
    public abstract JumboBaseLoader<Data> onCreateBaseLoader();

    /**
     * Called when a previously created loader has finished its load. This will proxy to
     * {@link #onLoaderTaskSuccess(Object)} if it was successful, and {@link #onLoaderTaskFailed(CafException)}
     * if it was not.
     */
    @Override
    public void onLoadFinished(final Loader<BaseLoaderResult<Data>> loader, final BaseLoaderResult<Data> baseLoaderResult) {
        // Only the success flag decides the branch, so a successful load may still pass null data
        // on.
        if (baseLoaderResult.success) {
            onLoaderTaskSuccess(baseLoaderResult.data);
        } else {
            onLoaderTaskFailed(baseLoaderResult.exception);
        }
    }

    /**
     * Called on a successful data load.
     */
    public abstract void onLoaderTaskSuccess(final Data data);

    /**
     * Called on a failure to load data.
     */
    public abstract void onLoaderTaskFailed(final CafException cafException);

    /**
     * Called when a previously created loader is being reset, and thus
     * making its data unavailable.  The application should at this point
     * remove any references it has to the Loader's data.
     *
     * @param loader The Loader that is being reset.
     */
    @Override
    public void onLoaderReset(final Loader<BaseLoaderResult<Data>> loader) {
        Log.d("", "Loader reset ------------- ");
    }

    /**
     * Immutable result holder; success true means data is set and exception is null, false means
     * the reverse.
     */
    public static class BaseLoaderResult<Data> {
        /**
         * Private, yet the enclosing handler reads these fields directly because it is the outer
         * class.
         */
        private final boolean success;
        private final Data data;
        private final CafException exception;

        public BaseLoaderResult(final boolean success, final Data data, final CafException cafException) {
            this.success = success;
            this.data = data;
            this.exception = cafException;
        }
    }
}
