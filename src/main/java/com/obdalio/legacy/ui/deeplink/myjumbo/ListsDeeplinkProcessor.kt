package com.obdalio.legacy.ui.deeplink.myjumbo

import android.content.Context
import android.net.Uri

import com.obdalio.legacy.ui.NavigationHomeActivity
import com.obdalio.legacy.ui.R
import com.obdalio.legacy.ui.deeplink.DeeplinkProcessor
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList

import java.util.Locale

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Deeplink processor for opening lists detail screens.
 *
 * This processor handles two different types of deeplink:
 * - Deeplinks to the app, containing the list id as a query parameter.
 * - Web URLs, which only contain the list id in the path.
 *
 * Payload of deeplinks to the app:
 * - {deeplink_prefix_lists}?{deeplink_query_id}={listId}
 *
 * Payload of web URLs:
 * - /{deeplink_prefix_lijstjes}/lijst.{listId}.html
 */
class ListsDeeplinkProcessor : DeeplinkProcessor(), KoinComponent {

    private val myJumboNavigation: MyJumboNavigation by inject()

    /**
     * Allows any valid id that should be prefixed by 'lijst.' and suffixed by '.html'.
     */
    private val listIdRegex = Regex("^lijst\\.(.*)\\.html")

    /**
     * Validates deeplink formatting and executes navigation,
     * when the [uri] is recognized and valid and the context is a [NavigationHomeActivity].
     *
     * Any other Uri is passed on to the next processor in the chain.
     */
    override fun execute(context: Context, uri: Uri): Boolean {
        when {
            // Web URLs are tried before app deeplinks. A matching Uri opened from any other
            // context falls through to executeNext instead of navigating.
            matchesListsDetailWebUrlFormat(context, uri) && context is NavigationHomeActivity -> {
                navigateToListDetail(context, extractListIdFromWebPath(uri.lastPathSegment))
                return true
            }
            matchesListsDetailDeepLinkUriFormat(context, uri) && context is NavigationHomeActivity -> {
                navigateToListDetail(context, extractListIdFromDeeplinkUri(context, uri))
                return true
            }
            else -> return executeNext(context, uri)
        }
    }

    /**
     * Only the id is known from the link, so the list is built with an empty name and a
     * placeholder type.
     */
    private fun navigateToListDetail(context: NavigationHomeActivity, id: String?) {
        myJumboNavigation.navigateToListDetail(
            context.navController,
            SocialList(id, "", ListType.PLACEHOLDER)
        )
    }

    /**
     * /{deeplink_prefix_lijstjes}/lijst.{listId}.html
     */
    private fun matchesListsDetailWebUrlFormat(context: Context, uri: Uri): Boolean {
        // Two segments guarantee that lastPathSegment is non-null for the !!. Both checks
        // lowercase with the default locale before comparing.
        return uri.pathSegments.size == 2 &&
                uri.pathSegments[0].toLowerCase(Locale.getDefault()) == context.getString(R.string.deeplink_prefix_lijstjes) &&
                listIdRegex.matches(uri.lastPathSegment!!.toLowerCase(Locale.getDefault()))
    }

    /**
     * {deeplink_prefix_lists}?{deeplink_query_id}={listId}
     */
    private fun matchesListsDetailDeepLinkUriFormat(context: Context, uri: Uri): Boolean {
        // Only the presence of the query parameter is checked here. It is read again when
        // navigating.
        return uri.pathSegments.size == 1 &&
                uri.pathSegments[0].toLowerCase(Locale.getDefault()) == context.getString(R.string.deeplink_prefix_lists) &&
                extractListIdFromDeeplinkUri(context, uri) != null
    }

    private fun extractListIdFromDeeplinkUri(context: Context, uri: Uri): String? {
        return uri.getQueryParameter(context.getString(R.string.deeplink_query_id))
    }

    private fun extractListIdFromWebPath(path: String?): String? {
        // Group 1 is greedy, so it runs up to the final ".html": "lijst.12.34.html" gives "12.34".
        // A null path or a non-matching segment gives null.
        return path?.let { listIdRegex.find(path)?.groupValues?.get(1) }
    }
}
