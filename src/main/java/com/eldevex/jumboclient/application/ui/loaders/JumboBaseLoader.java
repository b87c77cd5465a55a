package com.eldevex.jumboclient.application.ui.loaders;

import android.content.Context;

import androidx.loader.content.Loader;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;

/**
 * Loader that wraps success or failure in a BaseLoaderResult, so callers handle both through one
 * deliverResult path.
 */
public abstract class JumboBaseLoader<Data>
        extends Loader<JumboBaseLoaderResultHandler.BaseLoaderResult<Data>>
        implements ThreadingManager.CafTaskResultHandler<Data> {

    /**
     * @param context The context to use.
     */
    public JumboBaseLoader(final Context context) {
        super(context);
    }

    /**
     * Called to start the loading process.
     *
     * @see {@link Loader#onStartLoading()}
     */
    @Override
    final protected void onStartLoading() {
        // The loader is its own result handler, so subclasses report through onTaskSuccess or
        // onTaskFailed.
        onStartLoading(this);
    }

    /**
     * Subclasses are responsible for carrying out the loading process. In the end, they should call
     * one of the methods in the supplied {@link ThreadingManager.CafTaskResultHandler}.
     */
    protected abstract void onStartLoading(final ThreadingManager.CafTaskResultHandler<Data> resultHandler);


    //================================================================================
    // CafTaskResultHandler Methods
    //================================================================================

    /**
     * {@inheritDoc}
     * <p>
     * Called after a successful data load.
     * </p>
     * <p>
     * This will call {@link #deliverResult(Object)} with the successful result.
     * </p>
     */
    @Override
    public void onTaskSuccess(final Data data) {
        // A success result always carries the data and a null exception.
        deliverResult(new JumboBaseLoaderResultHandler.BaseLoaderResult<Data>(true, data, null));
    }

    /**
     * {@inheritDoc}
     * <p>
     * Called after a failed data load.
     * </p>
     * <p>
     * This will call {@link #deliverResult(Object)} with the failed result.
     * </p>
     */
    @Override
    public void onTaskFailed(final CafException cafException) {
        // A failure result always carries the exception and null data.
        deliverResult(new JumboBaseLoaderResultHandler.BaseLoaderResult<Data>(false, null, cafException));
    }
}
