/*
 * Blocks a deeplink when its exact path matches a DisabledDeepLinks entry that the shopping-list
 * config lists as disabled, and returns true for it; a link that is not blocked continues down the
 * LinkBlackList chain.
 */
package com.obdalio.deeplink.blacklist

import android.content.Context
import android.net.Uri
import com.obdalio.shoppingmode.config.DisabledDeepLinks
import com.obdalio.shoppingmode.config.ShoppingListConfigFactory

class DeepLinkBlackList(private val shoppingListConfigFactory: ShoppingListConfigFactory) :
    LinkBlackList() {
    override fun isLinkInBlackList(context: Context, uri: Uri): Boolean {
        val isBlackListed = isDeeplinkBlackListed(uri)
        return if (!isBlackListed) {
            executeNext(context, uri)
        } else {
            isBlackListed
        }
    }

    private fun isDeeplinkBlackListed(uri: Uri): Boolean {
        // The path must equal the entry's uri exactly; when no entry matches, null is what gets
        // looked up in the disabled set.
        val disabledDeepLinks: DisabledDeepLinks? =
            DisabledDeepLinks.values().firstOrNull { it.uri == uri.path }

        return shoppingListConfigFactory.disabledDeepLinks.contains(disabledDeepLinks)
    }
}
