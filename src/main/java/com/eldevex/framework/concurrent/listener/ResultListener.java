package com.eldevex.framework.concurrent.listener;

import com.eldevex.framework.concurrent.exception.IceException;

/**
 * Observer interface for handling success and failure result
 *
 *
 * @param <TaskResult> Task result param
 */

public interface ResultListener<TaskResult> {

    /**
     * Task is successful.
     *
     * @param result of task execution
     */
    void onSuccess(TaskResult result);

    /**
     * Pass task execution exception
     *
     * @param ex - The exception thrown under error conditions.
     */
    void onFailure(IceException ex);
}
