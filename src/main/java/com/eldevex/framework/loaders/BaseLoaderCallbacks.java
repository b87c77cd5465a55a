/*
 * Turns LoaderManager callbacks for BaseLoader results into two typed calls. onCreateLoader is
 * final and delegates to onCreateBaseLoader, so every loader is a BaseLoader whose results carry a
 * success flag. onLoadFinished reads that flag and calls either onLoaderTaskSuccess or
 * onLoaderTaskFailed.
 */
package com.eldevex.framework.loaders;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;

import com.eldevex.framework.logger.Log;

/**
 * A base LoaderCallbacks for easier use of most loaders.
 *
 * @param <Data> The loaded data
 * @param <E> Exception class that {@link BaseLoader#onTaskFailed(Exception)} would use
 *           to pass to {@link #onLoaderTaskFailed(Exception)}
 */
public abstract class BaseLoaderCallbacks<Data, E extends Exception>
        implements LoaderManager.LoaderCallbacks<BaseLoaderCallbacks.BaseLoaderResult<Data, E>> {



    @Override
    public final Loader<BaseLoaderResult<Data, E>> onCreateLoader(int id, Bundle args) {
        return onCreateBaseLoader(id, args);
    }

    public abstract BaseLoader<Data, E> onCreateBaseLoader(int id, Bundle args);

    public abstract void onLoaderTaskSuccess(final Data data);

    public abstract void onLoaderTaskFailed(final E e);

    @Override
    public void onLoadFinished(Loader<BaseLoaderResult<Data, E>> loader, BaseLoaderResult<Data, E> resultsOrException) {

       // The result must not be null. BaseLoader sets data to null on failure and exception to
       // null on success, so each branch passes along only the field that was filled in.
       if(resultsOrException.success) {
           onLoaderTaskSuccess(resultsOrException.data);
       }  else  {
           onLoaderTaskFailed(resultsOrException.exception);
       }
    }

    @Override
    public void onLoaderReset(Loader<BaseLoaderResult<Data, E>> loader) {

        // A reset only logs; no data held by subclasses is released here.
        Log.d("","Loader reset ------------- ");
    }

    /**
     * The fields are private but are still read by onLoadFinished, because Java lets an enclosing
     * class reach the private members of its nested class.
     */
    public static class BaseLoaderResult<Data, E extends Exception> {

        private boolean success;

        private Data data;

        private E exception;

        public  BaseLoaderResult(boolean success, Data data, E exception) {

            this.success = success;
            this.data = data;
            this.exception = exception;
        }
    }
}
