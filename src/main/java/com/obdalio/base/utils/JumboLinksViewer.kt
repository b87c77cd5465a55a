/*
 * Opens a link after passing it through a formatter chain: RecipeLinkFormatter first, then
 * DefaultLinkFormatter. Links starting with http or https open through openUrl, and groceryapp
 * deeplinks start an activity. Any other link, or a deeplink that no activity handles, is reported
 * to Crashlytics as an UnsupportedDeeplink instead of throwing.
 */
package com.obdalio.base.utils

import android.content.ActivityNotFoundException
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.extensions.openUrl
import com.obdalio.base.extensions.uriIntent

object JumboLinksViewer {
    private val linkFormatter: RecipeLinkFormatter

    init {
        // RecipeLinkFormatter is an object, so this links its shared instance to
        // DefaultLinkFormatter.
        linkFormatter = RecipeLinkFormatter.apply { setNext(DefaultLinkFormatter) }
    }

    private fun format(link: String, label: String? = null) = linkFormatter.format(link, label)

    fun goToLink(context: Context, link: String, label: String? = null) {
        val formattedLink = format(link, label) ?: return

        if (isWebUrl(formattedLink)) {
            context.openUrl(formattedLink)
        } else if (isDeeplinkUrl(formattedLink)) {
            try {
                context.startActivity(uriIntent(formattedLink))
            } catch (_: ActivityNotFoundException) {
                FirebaseCrashlytics.getInstance().recordException(UnsupportedDeeplink(formattedLink))
            }
        } else {
            FirebaseCrashlytics.getInstance().recordException(UnsupportedDeeplink(formattedLink))
        }
    }
}
