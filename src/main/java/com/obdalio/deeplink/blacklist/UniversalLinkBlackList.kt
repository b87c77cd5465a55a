/*
 * Blocks a universal link when its path contains the path of a DisabledUniversalLinks entry that
 * the shopping-list config marks as disabled, returning true; other links go on down the chain.
 */
package com.obdalio.deeplink.blacklist

import android.content.Context
import android.net.Uri
import com.obdalio.shoppingmode.config.DisabledUniversalLinks
import com.obdalio.shoppingmode.config.ShoppingListConfigFactory

class UniversalLinkBlackList(private val shoppingListConfigFactory: ShoppingListConfigFactory) :
    LinkBlackList() {
    override fun isLinkInBlackList(context: Context, uri: Uri): Boolean {
        val isBlackListed = isUniversalLinkBlackListed(uri)
        return if (!isBlackListed) {
            executeNext(context, uri)
        } else {
            isBlackListed
        }
    }

    private fun isUniversalLinkBlackListed(uri: Uri): Boolean {
        // Substring match, not equality: the first entry in enum order whose path occurs anywhere
        // in the link path is used, and a null path matches no entry.
        val disableUniversalLinks: DisabledUniversalLinks? = DisabledUniversalLinks.values().firstOrNull {
            uri.path?.contains(it.path) == true
        }

        return shoppingListConfigFactory.disabledUniversalLinks.contains(disableUniversalLinks)
    }
}
