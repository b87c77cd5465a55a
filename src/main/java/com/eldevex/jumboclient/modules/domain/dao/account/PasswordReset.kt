package com.eldevex.jumboclient.modules.domain.dao.account

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.eldevex.framework.caf.threading.ThreadingManager
import com.eldevex.jumboclient.modules.domain.data.account.ResetPasswordInfo
import com.obdalio.network.core.CallResult
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.obdalio.account.domain.dao.AccountDao as CurrentAccountDao

/**
 * Requests a password reset mail through the account DAO and reports to a task result handler on the main
 * thread, for the lost password screen. A failure arrives wrapped as a SERVER CafException.
 */
object PasswordReset {

    private val scope = MainScope()

    @JvmStatic
    fun resetPassword(
        accountDao: CurrentAccountDao,
        resetPasswordInfo: ResetPasswordInfo,
        handler: ThreadingManager.CafTaskResultHandler<Void>
    ) {
        scope.launch {
            when (val result = accountDao.resetPassword(resetPasswordInfo)) {
                is CallResult.Success -> handler.onTaskSuccess(null)
                is CallResult.Failure ->
                    handler.onTaskFailed(CafException(IceException.IceExceptionType.SERVER, result.exception))
            }
        }
    }
}
