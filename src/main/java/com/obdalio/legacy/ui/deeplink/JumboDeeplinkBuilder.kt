/*
 * Builds a deeplink URI string from the scheme and host held in app resources, one path segment
 * and the given query parameters.
 */
package com.obdalio.legacy.ui.deeplink

import android.content.Context
import android.net.Uri
import com.obdalio.libraries.resources.R

class JumboDeeplinkBuilder {

    fun build(
        context: Context,
        path: String,
        query: Map<String, String>
    ): String {
        val uriBuilder = Uri.Builder()
            .scheme(context.getString(R.string.deeplink_scheme))
            .authority(context.getString(R.string.deeplink_host))
            .appendPath(path)

        // Parameters are appended in the map's iteration order, each encoded by
        // appendQueryParameter; an empty map yields a URI with no query part.
        query.forEach { (key, value) ->
            uriBuilder.appendQueryParameter(key, value)
        }

        return uriBuilder.build().toString()
    }
}
