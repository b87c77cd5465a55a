/*
 * Pass-through flow operators that log network outcomes to a RemoteLogger. Every item is
 * re-emitted unchanged and in order, after any logging for it has run.
 */
package com.obdalio.network.core

import com.obdalio.base.logger.RemoteLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> Flow<NetworkResult<T>>.logError(remoteLogger: RemoteLogger, monitoringInfo: CallResultMonitoring): Flow<NetworkResult<T>> =
    flow {
        collect {
            if (it is NetworkResult.Error) {
                // An Error without a throwable is logged with a new empty Throwable.
                remoteLogger.logError(monitoringInfo.errorMessage, it.throwable ?: Throwable(), monitoringInfo.attributes)
            }
            emit(it)
        }

    }

fun <T> Flow<NetworkResult<T>>.logSuccess(
    remoteLogger: RemoteLogger,
    getMonitoringConfig: suspend (T?) -> CallResultMonitoring
): Flow<NetworkResult<T>> = flow {
    collect {
        if (it is NetworkResult.Success) {
            // The config is built from each Success's data and may suspend, which delays that
            // item's emission.
            val info = getMonitoringConfig(it.data)
            remoteLogger.logInfo(info.successMessage, attributes = info.attributes)
        }
        emit(it)
    }
}
