/*
 * Builds an AmendOrderDeeplinkProcessor for Koin, taking its shopping-list config factory,
 * shopping-list navigation and remote logger from the calling scope.
 */
package com.obdalio

import com.obdalio.base.logger.RemoteLogger
import com.obdalio.deeplink.orders.AmendOrderDeeplinkProcessor
import com.obdalio.shoppingmode.config.ShoppingListConfigFactory
import com.obdalio.shoppingmode.manager.ShoppingListNavigation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AmendOrderDeeplinkProcessorFactory : Function2<Scope, ParametersHolder, AmendOrderDeeplinkProcessor> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AmendOrderDeeplinkProcessor {
        // Dependencies are resolved in the order written, so a missing later one throws only after
        // the earlier lookups have run.
        return AmendOrderDeeplinkProcessor(
            shoppingListConfigFactory = scope.get<ShoppingListConfigFactory>(),
            shoppingListNavigation = scope.get<ShoppingListNavigation>(),
            remoteLogger = scope.get<RemoteLogger>()
        )
    }
}
