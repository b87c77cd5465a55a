package com.eldevex.jumboclient.application.manager;

import com.eldevex.framework.caf.threading.Observable;

/**
 * Observed by IdentityManagerListener instances.
 */
public interface IdentityManager extends Observable<IdentityManagerListener> {
	
	/**
	 * Clear out the session.
	 */
	void clearSession();
	
	/**
	 * Cancel all pending communications
	 */
	void cancelAllRunningCalls();
	
}
