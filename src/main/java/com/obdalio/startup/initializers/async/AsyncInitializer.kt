/*
 * Contract for startup work run inside a coroutine, with priority values 0 (high) to 2 (low).
 */
package com.obdalio.startup.initializers.async

import android.content.Context

const val PRIORITY_HIGH = 0
const val PRIORITY_MEDIUM = 1
const val PRIORITY_LOW = 2

interface AsyncInitializer {
    suspend fun create(context: Context)
    fun getPriority(): Int
}
