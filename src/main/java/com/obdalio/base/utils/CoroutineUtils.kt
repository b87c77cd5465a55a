package com.obdalio.base.utils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Exception handler that ignores every exception; pass [EmptyCoroutineExceptionHandler] when launching coroutines
 */
val EmptyCoroutineExceptionHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    // The empty body means exceptions reaching this handler are dropped, never logged or rethrown.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
