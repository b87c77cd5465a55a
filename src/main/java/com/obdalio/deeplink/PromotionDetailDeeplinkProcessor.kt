/*
 * Opens promotion details for links whose first path segment equals the promotions prefix string
 * and that have at least one more segment. All other links are passed down the chain. The
 * navigation object is taken lazily from Koin.
 */
package com.obdalio.deeplink

import android.content.Context
import android.net.Uri
import com.obdalio.legacy.ui.LegacyUINavigation
import com.obdalio.libraries.resources.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PromotionDetailDeeplinkProcessor : DeeplinkProcessor(), KoinComponent {

    private val navigation: LegacyUINavigation by inject()

    override fun execute(
        context: Context,
        uri: Uri
    ): Boolean =
        if (matches(context, uri)) {
            // Cannot be null, because matches requires two or more segments. For the path
            // prefix/abc/123 the id is 123, not abc.
            val promotionDetailId = uri.lastPathSegment!!

            navigation.navigateToPromotion(
                context = context,
                promotionId = promotionDetailId
            )

            true
        } else {
            executeNext(context, uri)
        }

    private fun matches(context: Context, uri: Uri): Boolean =
        uri.pathSegments.size >= 2 && uri.pathSegments[0] == context.getString(R.string.deeplink_prefix_aanbiedingen)
}
