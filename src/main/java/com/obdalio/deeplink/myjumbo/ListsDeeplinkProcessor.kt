/*
 * Opens a list detail screen from either of two link shapes, but only when the context is the home
 * activity. Each shape has its own matcher and id extractor, and both end in the same navigation
 * call with a placeholder list type; links matching neither go to the next processor. The
 * navigation dependency is resolved lazily through Koin.
 */
package com.obdalio.deeplink.myjumbo

import android.content.Context
import android.net.Uri
import com.obdalio.deeplink.DeeplinkProcessor
import com.obdalio.libraries.resources.R
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.services.lists.data.ListType
import com.obdalio.view.NavigationHomeActivity
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Processes 2 types of list detail links.
 *
 * The first type is a web URL with two path segments:
 * "{lijstjes prefix}/lijst.{id}.html"
 *
 * The second type is a deeplink with the lists prefix as its only path segment
 * and the list id as query parameter.
 */
class ListsDeeplinkProcessor : DeeplinkProcessor(), KoinComponent {
    private val myJumboNavigation: MyJumboNavigation by inject()
    /**
     * The group is greedy, so the segment lijst.a.b.html yields a.b as the id.
     */
    private val listIdRegex = Regex("^lijst\\.(.*)\\.html")

    override fun execute(context: Context, uri: Uri): Boolean {
        return when {
            matchesListsDetailWebUrlFormat(context, uri) && context is NavigationHomeActivity -> {
                // The id is read from the segment as written, while the matcher tested a
                // lowercased copy.
                val listId = extractListIdFromWebPath(uri.getLastPathSegment())
                navigateToListDetail(context, listId)
                true
            }
            matchesListsDetailDeepLinkUriFormat(context, uri) && context is NavigationHomeActivity -> {
                val listId = extractListIdFromDeeplinkUri(context, uri)
                navigateToListDetail(context, listId)
                true
            }
            else -> executeNext(context, uri)
        }
    }

    private fun navigateToListDetail(
        context: NavigationHomeActivity,
        id: String?
    ) {
        // A null id becomes an empty string before navigation.
        myJumboNavigation.navigateToListDetail(
            context.navController,
            listId = id.orEmpty(),
            listType = ListType.PLACEHOLDER,
            smartListType = null
        )
    }

    private fun matchesListsDetailWebUrlFormat(context: Context, uri: Uri): Boolean {
        return if (uri.pathSegments.size == 2) {
            val firstPathSegment =
                context.getString(R.string.deeplink_prefix_lijstjes)
            // The assertion cannot fail here because exactly two segments were just confirmed.
            val lastPathSegment = uri.getLastPathSegment()!!.lowercase(Locale.getDefault())
            uri.pathSegments[0].lowercase(Locale.getDefault()) == firstPathSegment &&
                    listIdRegex.matches(lastPathSegment)
        } else {
            false
        }
    }

    private fun matchesListsDetailDeepLinkUriFormat(context: Context, uri: Uri): Boolean {
        return if (uri.pathSegments.size == 1) {
            val firstPathSegment =
                context.getString(R.string.deeplink_prefix_lists)
            // A missing id query parameter makes the link fail to match, so it falls through to
            // the next processor instead of opening an empty list.
            val id = extractListIdFromDeeplinkUri(context, uri)
            uri.pathSegments[0].lowercase(Locale.getDefault()) == firstPathSegment && id != null
        } else {
            false
        }
    }

    private fun extractListIdFromDeeplinkUri(context: Context, uri: Uri): String? {
        return uri.getQueryParameter(context.getString(R.string.deeplink_query_id))
    }

    private fun extractListIdFromWebPath(path: String?): String? {
        // A null path returns null at once, and a segment with no regex hit also gives null.
        return listIdRegex.find(path ?: return null)?.let { result ->
            result.groupValues[1]
        }
    }
}
