/*
 * Keeps Braze in step with the account's login state. It enables the SDK and identifies the user
 * on login, and disables the SDK on logout.
 */
package com.obdalio.startup.initializers

import android.content.Context
import com.braze.Braze
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.account.domain.dao.listener.AccountDaoListener
import com.obdalio.services.store.Store

class BrazeAccountDaoListener(
    private val context: Context,
    private val accountDao: AccountDao
) : AccountDaoListener {

    /**
     * Runs on construction, so a user who is already logged in is identified before any login
     * event arrives.
     */
    init {
        initBrazeUserId()
    }

    override fun onLoggedIn() {
        Braze.enableSdk(context)
        initBrazeUserId()
    }

    override fun onLoggedOut() {
        Braze.disableSdk(context)
    }

    override fun onHomeStoreChanged(store: Store) {}

    private fun initBrazeUserId() {
        // If there is no customer ID, nothing is sent to Braze.
        accountDao.customerID?.let {
            Braze.getInstance(context).changeUser(it)
        }
    }
}
