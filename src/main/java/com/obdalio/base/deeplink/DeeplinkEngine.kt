/*
 * Handles a possibly null Uri with a Context, returning a Boolean result.
 */
package com.obdalio.base.deeplink

import android.content.Context
import android.net.Uri

interface DeeplinkEngine {
    fun execute(context: Context, uri: Uri?): Boolean
}
