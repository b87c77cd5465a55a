/*
 * Base for a chain of blocklist checks, each holding an optional next check and an optional
 * deeplink processor; executeNext hands the link to the next check when one is set, otherwise to
 * the processor.
 */
package com.obdalio.deeplink.blacklist

import android.content.Context
import android.net.Uri
import com.obdalio.deeplink.DeeplinkProcessor

abstract class LinkBlackList {
    private var deepLinkProcessor: DeeplinkProcessor? = null
    private var blackList: LinkBlackList? = null
    abstract fun isLinkInBlackList(context: Context, uri: Uri): Boolean

    /**
     * Returns its argument so that setup calls can be chained in the order the checks should run.
     */
    fun setNextBlackList(blackList: LinkBlackList): LinkBlackList {
        this.blackList = blackList
        return blackList
    }

    fun setDeepLinkProcessor(deepLinkProcessor: DeeplinkProcessor): DeeplinkProcessor {
        this.deepLinkProcessor = deepLinkProcessor
        return deepLinkProcessor
    }

    /**
     * A next check takes priority over this node's processor; with neither set the result is
     * false.
     */
    fun executeNext(context: Context, uri: Uri): Boolean {
        return if (blackList != null) {
            blackList!!.isLinkInBlackList(context, uri)
        } else {
            deepLinkProcessor?.execute(context, uri) ?: return false
        }
    }
}
