/*
 * Runs the block on the main thread after the delay; returns whether posting succeeded.
 */
package com.obdalio.base.eventloop

import android.os.Handler
import android.os.Looper

fun invokeDelayed(
    delayInMillis: Long = 0L,
    block: () -> Unit
): Boolean = Handler(Looper.getMainLooper()).postDelayed({ block() }, delayInMillis)
