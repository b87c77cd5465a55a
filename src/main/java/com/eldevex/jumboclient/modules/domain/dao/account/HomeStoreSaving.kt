package com.eldevex.jumboclient.modules.domain.dao.account

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.eldevex.framework.caf.threading.ThreadingManager
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.store.Store
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Saves the chosen home store through the account repository and reports to a task result handler on the
 * main thread, for the screens that pick a home store. A failure arrives wrapped as a SERVER CafException.
 */
object HomeStoreSaving : KoinComponent {

    private val accountRepository: AccountRepository by inject()

    private val scope = MainScope()

    @JvmStatic
    fun saveHomeStore(store: Store, handler: ThreadingManager.CafTaskResultHandler<Void>) {
        scope.launch {
            when (val result = accountRepository.saveHomeStore(store)) {
                is CallResult.Success -> handler.onTaskSuccess(null)
                is CallResult.Failure ->
                    handler.onTaskFailed(CafException(IceException.IceExceptionType.SERVER, result.exception))
            }
        }
    }
}
