/*
 * Adds helpers to CallResult: runCatching turns a block into a result, and the other helpers
 * unwrap, transform, recover, chain or observe a result. A branch that a helper does not touch is
 * returned as the same object, so calls chain, for example runCatching { load() }.map { it.id
 * }.onFailure { show(it) }. A success becomes a failure only through mapCatching or andThen, and a
 * failure becomes a success only through recover or recoverCatching.
 */
@file:JvmName("CallResultKt")

package com.obdalio.network.core

import com.obdalio.base.logger.RemoteLogger

/**
 * Catches every Throwable raised by the block, so nothing is rethrown from here; inside the block,
 * the receiver is available as this.
 */
fun <T, R> T.runCatching(block: T.() -> R): CallResult<R> {
    return try {
        CallResult.Success(block())
    } catch (e: Throwable) {
        CallResult.Failure(e)
    }
}

fun <T> CallResult<T>.getOrThrow(): T = when (this) {
    is CallResult.Success -> value
    is CallResult.Failure -> throw exception
}

/**
 * T must be a subtype of R so that the success value and the fallback share one return type.
 */
inline fun <R, T : R> CallResult<T>.getOrElse(onFailure: (Throwable) -> R): R = when (this) {
    is CallResult.Success -> value
    is CallResult.Failure -> onFailure(exception)
}

fun <R, T : R> CallResult<T>.getOrDefault(defaultValue: R): R = when (this) {
    is CallResult.Success -> value
    is CallResult.Failure -> defaultValue
}

inline fun <R, T> CallResult<T>.fold(
    onSuccess: (value: T) -> R,
    onFailure: (exception: Throwable) -> R
): R = when (this) {
    is CallResult.Success -> onSuccess(value)
    is CallResult.Failure -> onFailure(exception)
}

inline fun <R, T> CallResult<T>.map(transform: (T) -> R): CallResult<R> = when (this) {
    is CallResult.Success -> CallResult.Success(transform(value))
    is CallResult.Failure -> this
}

inline fun <R, T> CallResult<List<T>>.mapItems(transform: (T) -> R): CallResult<List<R>> =
    when (this) {
        is CallResult.Success -> CallResult.Success(value.map(transform))
        is CallResult.Failure -> this
    }

/**
 * Only exceptions thrown by transform are captured; an existing Failure is returned as is.
 */
inline fun <R, T> CallResult<T>.mapCatching(transform: (T) -> R): CallResult<R> = when (this) {
    is CallResult.Success -> {
        try {
            CallResult.Success(transform(value))
        } catch (e: Throwable) {
            CallResult.Failure(e)
        }
    }

    is CallResult.Failure -> this
}

inline fun <R, T : R> CallResult<T>.mapException(
    transform: (Throwable) -> Throwable,
): CallResult<R> = when (this) {
    is CallResult.Success -> this
    is CallResult.Failure -> CallResult.Failure(transform(exception))
}

/**
 * Exceptions thrown by transform propagate to the caller, unlike recoverCatching, which wraps them
 * in a Failure.
 */
inline fun <R, T : R> CallResult<T>.recover(transform: (Throwable) -> R): CallResult<R> = when (this) {
    is CallResult.Success -> this
    is CallResult.Failure -> CallResult.Success(transform(exception))
}

inline fun <R, T : R> CallResult<T>.recoverCatching(transform: (Throwable) -> R): CallResult<R> = when (this) {
    is CallResult.Success -> this
    is CallResult.Failure -> {
        try {
            CallResult.Success(transform(exception))
        } catch (e: Throwable) {
            CallResult.Failure(e)
        }
    }
}

inline fun <T> CallResult<T>.onFailure(
    action: (exception: Throwable) -> Unit
): CallResult<T> {
    if (this is CallResult.Failure) action(exception)
    return this
}

inline fun <T> CallResult<T>.onSuccess(
    action: (value: T) -> Unit
): CallResult<T> {
    // A success holding null does not trigger the action
    getOrNull()?.let { action(it) }
    return this
}

/**
 * Logs through the remote logger according to the outcome: info with successMessage on success, or
 * error with errorMessage and the exception on failure, both with the monitoring attributes.
 * Returns the same result so calls can be chained.
 */
inline fun <T> CallResult<T>.logResult(
    remoteLogger: RemoteLogger,
    monitoringInfo: CallResultMonitoring,
): CallResult<T> {
    when (this) {
        is CallResult.Success -> {
            remoteLogger.logInfo(
                message = monitoringInfo.successMessage,
                attributes = monitoringInfo.attributes
            )
        }

        is CallResult.Failure -> {
            remoteLogger.logError(
                errorName = monitoringInfo.errorMessage,
                throwable = exception,
                attributes = monitoringInfo.attributes
            )
        }
    }

    return this
}

inline fun <T, R> CallResult<T>.andThen(
    block: (T) -> CallResult<R>
): CallResult<R> {
    return when (this) {
        is CallResult.Success -> {
            try {
                // A Failure returned by block is rethrown and caught below, so it ends up as a
                // Failure with the same exception; exceptions thrown by block itself are captured
                // the same way.
                val result = block(value)
                when (result) {
                    is CallResult.Success -> CallResult.Success(result.value)
                    is CallResult.Failure -> throw result.exception
                }
            } catch (e: Throwable) {
                CallResult.Failure(e)
            }
        }
        is CallResult.Failure -> this
    }
}
