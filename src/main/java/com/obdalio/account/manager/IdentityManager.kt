/*
 * Observable session manager that can clear sessions and cancel running calls.
 */
package com.obdalio.account.manager

import com.eldevex.framework.caf.threading.Observable

interface IdentityManager : Observable<IdentityManagerListener> {
    fun clearSession()
    fun cancelAllRunningCalls()
}
