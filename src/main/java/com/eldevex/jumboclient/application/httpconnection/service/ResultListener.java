package com.eldevex.jumboclient.application.httpconnection.service;

import com.eldevex.jumboclient.application.httpconnection.errorhandling.exception.CafException;

/**
 * Callback for a task outcome; failures always arrive as CafException.
 */
public interface ResultListener<TaskResult> {
	
	void onSuccess(TaskResult result);
	
	void onFailure(CafException exception);

}
