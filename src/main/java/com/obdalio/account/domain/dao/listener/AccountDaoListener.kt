package com.obdalio.account.domain.dao.listener

import com.obdalio.services.store.Store

/**
 * Account specific listener
 * Invoked when login state or home store changes
 */
interface AccountDaoListener {

    /**
     * Register implementations through AccountDao.addListener and remove them with removeListener.
     */
    fun onHomeStoreChanged(store: Store)
    fun onLoggedIn()
    fun onLoggedOut()
}
