package com.eldevex.framework.loaders;

import android.content.Context;
import android.content.Loader;

import com.eldevex.framework.concurrent.resulthandler.TaskResultHandler;

/**
 *
 * This is a base class to extract data from underlying data tasks and deliver the results of task as a
 * {@link com.eldevex.framework.loaders.BaseLoaderCallbacks.BaseLoaderResult} instance.
 * @param <Data> The data that the loader is going to retrieve
 * @param <E> The Exception class that the loader will throw if failed
 */
public abstract class BaseLoader<Data, E extends Exception> extends Loader<BaseLoaderCallbacks.BaseLoaderResult<Data, E>>
        implements TaskResultHandler<Data, E> {

    public BaseLoader(Context context) {
        super(context);
    }

    @Override
    protected final void onStartLoading() {
        // The loader passes itself as the result handler, so a task's outcome comes back through
        // onTaskSuccess or onTaskFailed. This method is final, so subclasses start work only
        // through the abstract overload.
        onStartLoading(this);
    }

    protected abstract void onStartLoading(TaskResultHandler<Data, E> taskResultHandler);

    /**
     * {@inheritDoc}
     */
    @Override
    public void onTaskSuccess(Data data) {

        // A success result always carries a null exception, and a failure result always carries
        // null data.
        BaseLoaderCallbacks.BaseLoaderResult<Data, E> baseLoaderResult = new BaseLoaderCallbacks.BaseLoaderResult<>(true, data, null);
        deliverResult(baseLoaderResult);
        //notifies the loader to deliver the result on the apposite thread to all observers
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onTaskFailed(E e) {

        BaseLoaderCallbacks.BaseLoaderResult<Data, E> baseLoaderResult = new BaseLoaderCallbacks.BaseLoaderResult<>(false, null, e);
        deliverResult(baseLoaderResult);
        //notifies the loader to deliver the result on the apposite thread to all observers
    }
}
