package com.eldevex.jumboclient.modules.ui.activity.profiling

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.eldevex.framework.caf.threading.ThreadingManager
import com.obdalio.network.core.CallResult

/**
 * Hands the result of a call to a task result handler of the profiling screens; a failure arrives
 * as a SERVER [CafException].
 */
fun <T> CallResult<T>.deliverTo(handler: ThreadingManager.CafTaskResultHandler<T>) {
    when (this) {
        is CallResult.Success -> handler.onTaskSuccess(value)
        is CallResult.Failure -> handler.onTaskFailed(CafException(IceException.IceExceptionType.SERVER, exception))
    }
}
