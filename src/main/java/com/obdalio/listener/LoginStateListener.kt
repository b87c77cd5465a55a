/*
 * Mirrors account login and logout events into the login-status analytics user property, writing
 * one of two fixed text values. Home store changes do not touch analytics.
 */
package com.obdalio.listener

import com.obdalio.account.domain.dao.listener.AccountDaoListener
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.basketlegacy.analytics.FirebaseUserProperty
import com.obdalio.services.store.Store

class LoginStateListener(
    private val analytics: FirebaseAnalyticsTracker,
) : AccountDaoListener {
    /**
     * Left empty, so a home store change writes no user property.
     */
    override fun onHomeStoreChanged(store: Store) {
    }

    override fun onLoggedIn() {
        // The property key is the enum constant's toString, so login and logout both overwrite the
        // same property.
        analytics.setUserProperty(FirebaseUserProperty.LOGIN_STATUS.toString(), VALUE_LOGGED_IN)
    }

    override fun onLoggedOut() {
        analytics.setUserProperty(FirebaseUserProperty.LOGIN_STATUS.toString(), VALUE_LOGGED_OUT)
    }

    companion object {
        private const val VALUE_LOGGED_IN = "logged in"
        private const val VALUE_LOGGED_OUT = "logged out"
    }
}
