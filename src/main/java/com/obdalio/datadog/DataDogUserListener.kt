/*
 * Keeps Datadog's user info and the remote logger's context in step with the account login state.
 * DataDogConfig registers it on the account store.
 */
package com.obdalio.datadog

import com.datadog.android.Datadog
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.account.domain.dao.listener.AccountDaoListener
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.datadog.extensions.updateUserInfo
import com.obdalio.services.network.storage.NetworkSharedPreferences
import com.obdalio.services.store.Store

class DataDogUserListener(
    private val accountDao: AccountDao,
    private val networkSharedPreferences: NetworkSharedPreferences,
    private val remoteLogger: RemoteLogger
) : AccountDaoListener {

    /**
     * Sends the customer ID from the account store along with the session ID, then refreshes the
     * logger context.
     */
    override fun onLoggedIn() {
        Datadog.updateUserInfo(
            customerId = accountDao.customerID,
            userSessionId = networkSharedPreferences.userSessionId
        )
        remoteLogger.syncUserContext()
    }

    /**
     * Clears the customer ID but keeps the session ID, then clears the logger context.
     */
    override fun onLoggedOut() {
        Datadog.updateUserInfo(
            customerId = null,
            userSessionId = networkSharedPreferences.userSessionId
        )
        remoteLogger.clearUserContext()
    }

    override fun onHomeStoreChanged(store: Store) {
    }
}
