/*
 * A Koin factory for EmptyBasketCellViewModel, whose only dependency is the BasketNavigation
 * resolved from the scope.
 */
package com.obdalio.feature.basket

import com.obdalio.feature.basket.instorebasket.EmptyBasketCellViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmptyBasketCellViewModelDefinition : Function2<Scope, ParametersHolder, EmptyBasketCellViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmptyBasketCellViewModel {
        // The parameters holder is never read, so callers need not pass anything.
        return EmptyBasketCellViewModel(scope.get(BasketNavigation::class))
    }
}
