/*
 * Gives Koin a DeepLinkBlackList built around the ShoppingListConfigFactory resolved from the
 * calling scope.
 */
package com.obdalio

import com.obdalio.deeplink.blacklist.DeepLinkBlackList
import com.obdalio.shoppingmode.config.ShoppingListConfigFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeepLinkBlackListFactory : Function2<Scope, ParametersHolder, DeepLinkBlackList> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DeepLinkBlackList {
        // A new blacklist is made on each invocation, and whether it is shared depends on how this
        // factory is registered.
        return DeepLinkBlackList(
            shoppingListConfigFactory = scope.get<ShoppingListConfigFactory>()
        )
    }
}
