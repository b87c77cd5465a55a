/*
 * A reduced engine with the same two blacklist stages as the main engine. Only the promotion
 * detail processor and then the product detail processor follow them. The init block wires this
 * chain once. A null uri returns false; any other uri gets the head blacklist's answer.
 */
package com.obdalio.deeplink

import android.content.Context
import android.net.Uri
import com.obdalio.base.deeplink.DeeplinkEngine
import com.obdalio.deeplink.blacklist.DeepLinkBlackList
import com.obdalio.deeplink.blacklist.UniversalLinkBlackList
import com.obdalio.deeplink.product.ProductDetailDeeplinkProcessor

class InAppWebDeeplinkEngine(
    deepLinkBlackList: DeepLinkBlackList,
    universalLinkBlackList: UniversalLinkBlackList,
    promotionDeeplinkProcessor: PromotionDetailDeeplinkProcessor,
    productDetailDeeplinkProcessor: ProductDetailDeeplinkProcessor,
) : DeeplinkEngine {

    private val first: DeepLinkBlackList = deepLinkBlackList

    init {
        deepLinkBlackList
            .setNextBlackList(universalLinkBlackList)
            .setDeepLinkProcessor(promotionDeeplinkProcessor)
            .setNext(productDetailDeeplinkProcessor)
    }

    override fun execute(context: Context, uri: Uri?): Boolean {
        return if (uri != null) {
            first.isLinkInBlackList(context, uri)
        } else {
            false
        }
    }
}
