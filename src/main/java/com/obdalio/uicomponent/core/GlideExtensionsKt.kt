package com.obdalio.uicomponent.core

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Returns this builder unchanged when condition is false; block is only evaluated when condition
 * is true.
 */
inline fun <T> RequestBuilder<T>.applyIf(
  condition: Boolean,
  block: () -> RequestOptions
): RequestBuilder<T> =
  if (condition)
    apply(block())
  else
    this

/**
 * Suspends on the IO dispatcher until the [FutureTarget] is done and returns the final resource.
 * If the coroutine is cancelled while waiting, the target is cancelled and null is returned.
 */
suspend fun <T> FutureTarget<T>.await(): T? = withContext(Dispatchers.IO) {
  try {
    // Polls every 10 ms instead of blocking in get(), so delay() can observe cancellation and end
    // the wait.
    while (!isDone) {
      delay(10)
    }

    get()
  } catch (e: CancellationException) {
    cancel(true)
    null
  }
}
