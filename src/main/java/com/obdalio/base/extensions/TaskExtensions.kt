/*
 * Suspends the caller until the Task completes, then returns its result or throws its failure.
 */
package com.obdalio.base.extensions

import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Extension function to use Tasks in coroutines.
 */
suspend fun <T> Task<T>.awaitCompletion(): T = suspendCoroutine { continuation ->
    addOnCompleteListener { task ->
        if (task.isSuccessful) {
            continuation.resume(task.result)
        } else {
            // A failed or cancelled task may carry no exception, so a RuntimeException is thrown
            // instead.
            continuation.resumeWithException(
                task.exception ?: RuntimeException("Task did not complete successfully")
            )
        }
    }
}
