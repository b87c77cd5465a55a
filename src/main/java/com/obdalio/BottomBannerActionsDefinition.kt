/*
 * Koin definition that builds BottomBannerActions from the shopping-mode state and the amend-order
 * repository, both resolved from the same scope each time it is invoked.
 */
package com.obdalio

import com.obdalio.bottombanner.BottomBannerActions
import com.obdalio.services.order.amendorder.repository.AmendOrderRepository
import com.obdalio.services.shoppingmode.ShoppingModeState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BottomBannerActionsDefinition : Function2<Scope, ParametersHolder, BottomBannerActions> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BottomBannerActions {
        // Arguments are positional, so ShoppingModeState goes first and AmendOrderRepository
        // second.
        return BottomBannerActions(
            scope.get<ShoppingModeState>(),
            scope.get<AmendOrderRepository>()
        )
    }
}
