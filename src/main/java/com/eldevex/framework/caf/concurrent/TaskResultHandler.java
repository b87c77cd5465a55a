package com.eldevex.framework.caf.concurrent;

/**
 * Provides a means to handle the results of a {@link Task} being executed.
 */
public interface TaskResultHandler<Result, TaskException extends Exception> {

    /**
     * Called on the main thread when a task run by TaskExecutor completes.
     */
    void onTaskSuccess(Result result);

    void onTaskFailed(TaskException ex);
}
