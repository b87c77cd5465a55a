package com.obdalio.startup.initializers

import android.content.Context
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.account.domain.dao.listener.AccountDaoListener
import com.obdalio.startup.initializers.async.AsyncInitializer
import org.koin.core.component.KoinComponent

/**
 * Async startup task that connects Braze to account login changes.
 */
class BrazeInitializer(
    private val accountDao: AccountDao
) : AsyncInitializer,
    KoinComponent {

    private var listener: AccountDaoListener? = null
    /**
     * Priority 0 puts this ahead of any registered initializer with a higher priority.
     */
    override fun getPriority() = 0

    /**
     * Constructing the listener already identifies any current customer. Registering it afterwards
     * means later login and logout events reach Braze too.
     */
    override suspend fun create(context: Context) {
        val listener = BrazeAccountDaoListener(context, accountDao).also {
            listener = it
        }
        accountDao.addListener(listener)
    }
}
