/*
 * Assembles an AmendOrderModeStartNavigationHandlerImpl for Koin, the only factory here that
 * produces a navigation handler rather than a deeplink processor or blacklist. It gathers
 * preferences, basket, shopping-mode, analytics and logging dependencies from the calling scope.
 */
package com.obdalio

import com.obdalio.base.logger.RemoteLogger
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.feature.amendorder.basket.BasketOperationsHandler
import com.obdalio.navigation.amendorder.AmendOrderModeStartNavigationHandlerImpl
import com.obdalio.services.shoppingmode.ShoppingModeManager
import com.obdalio.shoppingmode.manager.ModeAnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AmendOrderModeStartNavigationHandlerImplFactory : Function2<Scope, ParametersHolder, AmendOrderModeStartNavigationHandlerImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AmendOrderModeStartNavigationHandlerImpl {
        // Named arguments tie each resolved value to its parameter, so reordering these lines
        // changes only the lookup order, not the wiring.
        return AmendOrderModeStartNavigationHandlerImpl(
            sharedPreferences = scope.get<JumboSharedPreferences>(),
            basketOperationsHandler = scope.get<BasketOperationsHandler>(),
            shoppingModeManager = scope.get<ShoppingModeManager>(),
            modeAnalyticsTracker = scope.get<ModeAnalyticsTracker>(),
            remoteLogger = scope.get<RemoteLogger>()
        )
    }
}
