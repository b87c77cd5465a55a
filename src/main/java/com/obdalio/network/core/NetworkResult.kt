package com.obdalio.network.core

/**
 * A result of network calls. Can be in one of the 3 following states:
 * - [Success] : a successful request
 * - [Error] : request failed
 * - [Loading] : client is loading the request
 */
sealed class NetworkResult<out T> {
    data class Success<T>(val data: T) : NetworkResult<T>()

    /**
     * throwable may be null; logError then logs a bare Throwable instead.
     */
    data class Error(val throwable: Throwable?) : NetworkResult<Nothing>()

    /**
     * Typed Nothing, so it fits any result type.
     */
    object Loading : NetworkResult<Nothing>()
}
