/*
 * Holds either a successful value or a thrown exception, so callers can inspect the outcome
 * without try-catch. T is covariant, so a Failure typed as CallResult<Nothing> fits any
 * CallResult<T>. This lets the extension functions return an existing failure unchanged instead of
 * rebuilding it.
 */
package com.obdalio.network.core

sealed class CallResult<out T> {

    data class Success<T>(val value: T) : CallResult<T>()

    data class Failure(val exception: Throwable) : CallResult<Nothing>()

    val isSuccess get() = this is Success
    val isFailure get() = this is Failure

    fun getOrNull(): T? = when (this) {
        is Success -> value
        is Failure -> null
    }

    fun exceptionOrNull(): Throwable? = when (this) {
        is Success -> null
        is Failure -> exception
    }

    /**
     * Returns the failure's exception, or a generic "Unknown exception" when the result is a success.
     */
    fun exceptionOrUnknown(): Throwable = when (this) {
        is Success -> Exception("Unknown exception")
        is Failure -> exception
    }

    companion object {
        fun <T> success(value: T): CallResult<T> = Success(value)

        fun failure(exception: Throwable): CallResult<Nothing> = Failure(exception)
    }
}
