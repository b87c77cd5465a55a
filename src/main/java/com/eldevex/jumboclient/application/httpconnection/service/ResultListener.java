/*
 * Callback pair that receives either a typed task result or the CafException that ended the task.
 */
package com.eldevex.jumboclient.application.httpconnection.service;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;

public interface ResultListener<TaskResult> {
	
	void onSuccess(TaskResult result);
	
	void onFailure(CafException exception);

}
