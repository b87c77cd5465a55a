/*
 * Base for a chain of responsibility: a subclass either handles the URI in execute or calls
 * executeNext, which forwards the URI to the successor or returns false when none is set.
 */
package com.obdalio.legacy.ui.deeplink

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
        return deepLinkProcessor?.let { dp ->
            dp.execute(context, uri)
        } ?: false
    }
}
