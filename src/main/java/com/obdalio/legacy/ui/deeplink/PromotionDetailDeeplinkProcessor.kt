/*
 * Handles promotion deeplinks whose first segment equals the deeplink_prefix_aanbiedingen string
 * resource by navigating to the promotion named in the last segment; any other link goes down the
 * chain.
 */
package com.obdalio.legacy.ui.deeplink

import android.content.Context
import android.net.Uri

import com.obdalio.legacy.ui.LegacyUINavigation
import com.obdalio.legacy.ui.R
import com.obdalio.services.promotion.Promotion

import org.koin.core.KoinComponent

class PromotionDetailDeeplinkProcessor : DeeplinkProcessor(), KoinComponent {

    private val navigation: LegacyUINavigation by koin.rootScope.inject<LegacyUINavigation>()

    override fun execute(context: Context, uri: Uri): Boolean {
        if (matches(context, uri)) {
            // matches requires at least two segments, so the last segment is non-null; for
            // /prefix/123 the id is 123.
            val id = uri.lastPathSegment!!
            val promotion = Promotion(id)
            navigation.navigateToPromotion(context, promotion)
            return true
        }

        return executeNext(context, uri)
    }

    private fun matches(context: Context, uri: Uri): Boolean {
        return uri.pathSegments.size >= 2 &&
                uri.pathSegments[0] == context.getString(R.string.deeplink_prefix_aanbiedingen)
    }
}
