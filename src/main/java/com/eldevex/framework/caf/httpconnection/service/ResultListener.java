package com.eldevex.framework.caf.httpconnection.service;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;

/**
 * Callback that takes the result of a service call.
 */
public interface ResultListener<TaskResult> {

    /**
     * Called on the main thread when delivered through ConditionalTaskResultHandler and
     * TaskExecutor.
     */
    void onSuccess(TaskResult result);

    void onFailure(CafException ice);

}
