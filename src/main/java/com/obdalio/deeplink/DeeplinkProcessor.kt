/*
 * Base class for the deep link chain. Each processor holds at most one successor, and subclasses
 * call executeNext for links they do not handle. At the end of the chain executeNext answers
 * false.
 */
package com.obdalio.deeplink

import android.content.Context
import android.net.Uri

abstract class DeeplinkProcessor {

    private var deepLinkProcessor: DeeplinkProcessor? = null

    fun setNext(deepLinkProcessor: DeeplinkProcessor): DeeplinkProcessor {
        this.deepLinkProcessor = deepLinkProcessor
        return deepLinkProcessor
    }

    abstract fun execute(context: Context, uri: Uri): Boolean

    protected fun executeNext(context: Context, uri: Uri): Boolean {
        return deepLinkProcessor?.execute(context, uri) ?: false
    }
}
