/*
 * Immutable state of a network operation. LOADED and LOADING are shared instances, and error()
 * maps a Throwable to a FAILED state. With the constructor private, these three are the only ways
 * to build one outside the class.
 */
package com.obdalio.network.client

import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.core.MaintenanceModeData
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException

data class NetworkState private constructor(
    val status: Status,
    val errorCode: ErrorCode? = null,
    val errorMessage: String? = null,
    val maintenanceModeData: MaintenanceModeData? = null
) {

    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)
        fun error(exception: Throwable): NetworkState {
            // MaintenanceModeException is tested first. It also yields a MaintenanceModeData
            // rebuilt from its title, message, button title and button URL.
            return if (exception is MaintenanceModeException) {
                NetworkState(
                    Status.FAILED,
                    errorCode = exception.code,
                    errorMessage = exception.errorMessage,
                    maintenanceModeData = MaintenanceModeData(
                        exception.data.title,
                        exception.data.maintenanceMessage,
                        exception.data.buttonTitle,
                        exception.data.buttonUrl
                    )
                )
            } else if (exception is NetworkException) {
                NetworkState(
                    Status.FAILED,
                    exception.code,
                    exception.errorMessage
                )
            } else {
                // Any other Throwable gets no error code and its own message, which may be null.
                NetworkState(
                    Status.FAILED,
                    null,
                    exception.message
                )
            }
        }
    }
}
