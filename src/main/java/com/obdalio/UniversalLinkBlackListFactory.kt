/*
 * Supplies Koin with a UniversalLinkBlackList, built the same way as the DeepLinkBlackList from
 * the ShoppingListConfigFactory in the calling scope.
 */
package com.obdalio

import com.obdalio.deeplink.blacklist.UniversalLinkBlackList
import com.obdalio.shoppingmode.config.ShoppingListConfigFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UniversalLinkBlackListFactory : Function2<Scope, ParametersHolder, UniversalLinkBlackList> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UniversalLinkBlackList {
        // The config factory is the blacklist's sole constructor argument, and it is looked up
        // again on each invoke.
        return UniversalLinkBlackList(
            shoppingListConfigFactory = scope.get<ShoppingListConfigFactory>()
        )
    }
}
