/*
 * Koin factory that builds an InAppWebDeeplinkEngine as a DeeplinkEngine from only the two
 * blacklists and the promotion-detail and product-detail processors, a narrower set than
 * DeeplinkEngineImplFactory wires.
 */
package com.obdalio

import com.obdalio.base.deeplink.DeeplinkEngine
import com.obdalio.deeplink.InAppWebDeeplinkEngine
import com.obdalio.deeplink.PromotionDetailDeeplinkProcessor
import com.obdalio.deeplink.blacklist.DeepLinkBlackList
import com.obdalio.deeplink.blacklist.UniversalLinkBlackList
import com.obdalio.deeplink.product.ProductDetailDeeplinkProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InAppWebDeeplinkEngineFactory : Function2<Scope, ParametersHolder, DeeplinkEngine> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeeplinkEngine {
        // All four dependencies are resolved by type on each call, so a missing registration makes
        // scope.get throw.
        return InAppWebDeeplinkEngine(
            scope.get<DeepLinkBlackList>(),
            scope.get<UniversalLinkBlackList>(),
            scope.get<PromotionDetailDeeplinkProcessor>(),
            scope.get<ProductDetailDeeplinkProcessor>()
        )
    }
}
