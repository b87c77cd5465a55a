/*
 * Wires the login state listener to the account DAO at startup, then reports the current login
 * state to it once. Koin must be started first because both injected fields are resolved from it
 * on first use.
 */
package com.obdalio.startup.initializers

import android.content.Context
import androidx.startup.Initializer
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.listener.LoginStateListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LoginInitializer : Initializer<Unit>, KoinComponent {
    private val accountDao: AccountDao by inject()
    private val loginStateListener: LoginStateListener by inject()

    override fun create(context: Context) {
        accountDao.addListener(loginStateListener)

        // Exactly one of onLoggedIn or onLoggedOut runs here, chosen by isLoggedIn at this moment.
        if (accountDao.isLoggedIn) {
            loginStateListener.onLoggedIn()
        } else {
            loginStateListener.onLoggedOut()
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        KoinInitializer::class.java,
        AsyncConfigurationInitializer::class.java
    )
}
