package com.eldevex.framework.concurrent.resulthandler;

/**
 * Generic {@link TaskResultHandler} for receiving task completion feedback
 *
 *
 * @param <Result> Type of task result to receive
 * @param <TaskException> Exception type thrown by task
 */

public interface TaskResultHandler<Result, TaskException extends Exception> {

    /**
     * Last method to be called back on associated rest task completion.
     * This method indicates successful completion.
     *
     * @param result the expected result of the call back.
     */
    void onTaskSuccess(Result result);

    /**
     * Last method to be called back on associated rest task completion.
     * This method indicates failed completion.
     *
     * @param exception - The exception thrown under error conditions.
     */
    void onTaskFailed(TaskException exception);
}
