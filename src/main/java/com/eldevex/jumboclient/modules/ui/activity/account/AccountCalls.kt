package com.eldevex.jumboclient.modules.ui.activity.account

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.eldevex.framework.caf.threading.ThreadingManager
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.account.store.RegistrationStore
import com.obdalio.services.account.user.UserProfile
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The account calls of the older screens, which hand a task result handler instead of suspending: each call runs
 * on the main thread and reports to the handler there. A failure arrives wrapped as a SERVER CafException.
 */
object AccountCalls : KoinComponent {

    private val accountRepository: AccountRepository by inject()
    private val accountDao: AccountDao by inject()

    private val scope = MainScope()

    /**
     * Registers a new account. As before, the cached home store is attached to the request when there is one.
     */
    @JvmStatic
    fun register(userProfile: UserProfile, handler: ThreadingManager.CafTaskResultHandler<Void>) {
        scope.launch {
            val registrationInfo = userProfile.getRegistrationInfoForRegister()
            accountDao.getHomeStore()?.let { store ->
                registrationInfo.store = RegistrationStore(store.id, store.complexNumber)
            }
            deliver(accountRepository.register(registrationInfo), handler) { null }
        }
    }

    @JvmStatic
    fun getUserProfile(handler: ThreadingManager.CafTaskResultHandler<UserProfile>) {
        scope.launch { deliver(accountDao.getUserProfile(), handler) { it } }
    }

    @JvmStatic
    fun updateUserProfile(userProfile: UserProfile, handler: ThreadingManager.CafTaskResultHandler<UserProfile>) {
        scope.launch { deliver(accountDao.updateUserProfile(userProfile), handler) { it } }
    }

    private fun <T, R> deliver(
        result: CallResult<T>,
        handler: ThreadingManager.CafTaskResultHandler<R>,
        value: (T) -> R?
    ) {
        when (result) {
            is CallResult.Success -> handler.onTaskSuccess(value(result.value))
            is CallResult.Failure ->
                handler.onTaskFailed(CafException(IceException.IceExceptionType.SERVER, result.exception))
        }
    }
}
