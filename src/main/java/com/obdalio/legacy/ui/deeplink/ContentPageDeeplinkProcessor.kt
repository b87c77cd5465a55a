/*
 * Handles deeplinks whose first path segment is contentpage by opening a content page; any other
 * link is passed down the chain.
 */
package com.obdalio.legacy.ui.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.obdalio.contentpage.views.ContentPageActivity
import com.obdalio.deeplink.DeeplinkProcessor

class ContentPageDeeplinkProcessor : DeeplinkProcessor() {

    override fun execute(context: Context, uri: Uri): Boolean {
        uri.pathSegments.let {
            if (it.firstOrNull() == SEGMENT_NAME) {
                // Drops the leading segment and joins the rest, so /contentpage/help/faq gives the
                // path help/faq.
                val path = it.toMutableList().apply { removeFirst() }.joinToString("/")
                val title = uri.getQueryParameter(PARAM_TITLE).orEmpty()
                context.startActivity(
                    ContentPageActivity.newIntent(context, path, title).apply {
                        // CLEAR_TOP clears the activities above an existing instance in the task
                        // instead of stacking another one.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                )
                return true
            }
        }
        return executeNext(context, uri)
    }

    companion object {
        private const val SEGMENT_NAME = "contentpage"
        private const val PARAM_TITLE = "title"
    }
}
