package com.eldevex.jumboclient.application.manager;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;

/**
 * Listener for IdentityManager; a session-cleared callback carries a CafException.
 */
public interface IdentityManagerListener {

	/**
	 * Informs listeners that the session has been cleared.
	 */
	void onSessionCleared(CafException exception);
	
}
