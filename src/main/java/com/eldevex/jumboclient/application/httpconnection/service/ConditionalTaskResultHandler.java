/*
 * Passes a task's success or failure on to a ResultListener only when wantsResult returns true,
 * and otherwise drops it. Both callbacks are final, so subclasses control only that check.
 */
package com.eldevex.jumboclient.application.httpconnection.service;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;

public abstract class ConditionalTaskResultHandler<TaskResult extends Object> implements ThreadingManager.CafTaskResultHandler<TaskResult> {

	private ResultListener<TaskResult> resultListener;
	
	public ConditionalTaskResultHandler(ResultListener<TaskResult> resultListener) {
		this.resultListener = resultListener;
	}
	
	@Override
	public final void onTaskSuccess(TaskResult result) {
		if (wantsResult()) {
			resultListener.onSuccess(result);
		}
	}
	
	@Override
	public final void onTaskFailed(CafException exception) {
		if (wantsResult()) {
			resultListener.onFailure(exception);
		}
	}
	
	/**
	 * Called again on each callback, not when the handler is built.
	 */
	public abstract boolean wantsResult(); 
}
