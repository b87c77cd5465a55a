/*
 * Guards a range load: a short page clears any Koin-provided HTTP cache and invalidates the
 * source, while a full page goes to the callback.
 */
package com.obdalio.base.extensions

import androidx.paging.PositionalDataSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.core.utils.KoinHelper
import okhttp3.Cache
import java.io.IOException

@Throws(IOException::class)
fun <T, S : Any> PositionalDataSource<S>.loadRangeGuard(
    params: PositionalDataSource.LoadRangeParams,
    data: List<T>,
    block: (data: List<T>) -> Unit
) {
    // Example: loadSize 20 with 15 items invalidates; 25 items passes only the first 20.
    if (data.size < params.loadSize) {
        KoinHelper.getKoin().getOrNull<Cache>()?.evictAll()
        invalidate()
    } else {
        try {
            block.invoke(data.take(params.loadSize))
        } catch (e: Exception) {
            // Errors from the callback are recorded in Crashlytics, not rethrown.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
