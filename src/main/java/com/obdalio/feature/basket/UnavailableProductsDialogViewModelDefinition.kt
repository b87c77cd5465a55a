package com.obdalio.feature.basket

import com.obdalio.feature.basket.basket.unavailableproductsdialog.UnavailableProductsDialogViewModel
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Referenced in Koin module
@Suppress("unused")
val UnavailableProductsDialogViewModelDefinition =
    fun Scope.(params: ParametersHolder): UnavailableProductsDialogViewModel {
        // Only ShoppingListRepository is resolved from the scope, and params is never read, so callers
        // need not pass parameters.
        return UnavailableProductsDialogViewModel(
            get<ShoppingListRepository>()
        )
    }
