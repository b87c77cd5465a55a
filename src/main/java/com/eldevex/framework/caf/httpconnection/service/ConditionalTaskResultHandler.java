/*
 * Adapts a task result handler to a ResultListener: both the success result and the CafException
 * failure are forwarded only if the subclass's wantsResult check passes when the outcome arrives;
 * otherwise the outcome is silently dropped.
 */
package com.eldevex.framework.caf.httpconnection.service;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;

public abstract class ConditionalTaskResultHandler<TaskResult> implements ThreadingManager.CafTaskResultHandler<TaskResult>{

    private final ResultListener<TaskResult> resultListener;

    public ConditionalTaskResultHandler(final ResultListener<TaskResult> resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public final void onTaskSuccess(final TaskResult taskResult) {
        if(wantsResult()){
            resultListener.onSuccess(taskResult);
        }
    }

    @Override
    public final void onTaskFailed(final CafException ex) {
        if(wantsResult()){
            resultListener.onFailure(ex);
        }
    }

    /**
     * Called on every outcome, so a subclass can stop delivery even after the task has started.
     */
    public abstract boolean wantsResult();
}
