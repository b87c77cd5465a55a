/*
 * Callback notified when a session is cleared, with the causing exception.
 */
package com.obdalio.account.manager

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException

interface IdentityManagerListener {
    fun onSessionCleared(reason: CafException)
}
