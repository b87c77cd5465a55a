/*
 * Turns a two-segment product link into a product detail navigation, taking the product code from
 * the end of the last path segment.
 */
package com.obdalio.deeplink.product

import android.content.Context
import android.net.Uri
import com.obdalio.deeplink.DeeplinkProcessor
import com.obdalio.libraries.l10n.R
import com.obdalio.myjumbo.MyJumboNavigation
import java.util.Locale

class ProductDetailDeeplinkProcessor(private val navigation: MyJumboNavigation) : DeeplinkProcessor() {
    override fun execute(context: Context, uri: Uri): Boolean {
        // For a last segment "fresh-milk-123" the split gives "123"; a trailing dash leaves a
        // blank part, which becomes null and rejects the link.
        val productCode = uri.lastPathSegment?.split("-")?.lastOrNull()?.ifBlank { null }
        if (uri.pathSegments.size != 2 ||
            uri.pathSegments[0].lowercase(Locale.getDefault()) != context.getString(R.string.folder_product_deeplink_path) ||
            (productCode == null)) {
            return false
        }

        navigation.navigateToProductDetailPage(context, productCode, 0, "categorieën")
        return true
    }
}
