/*
 * Constructs a NavigationHomeViewModel from five dependencies, each resolved from the Koin scope
 * by its declared type.
 */
package com.obdalio

import com.obdalio.view.NavigationHomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NavigationHomeViewModelDefinition : Function2<Scope, ParametersHolder, NavigationHomeViewModel> {
    /**
     * The shopping list destinations provider matches the type that
     * ShoppingListDestinationsProviderDefinition returns as a fresh implementation.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavigationHomeViewModel = NavigationHomeViewModel(
        bottomBannerActions = scope.get(),
        shoppingListDestinationsProvider = scope.get(),
        accountDao = scope.get(),
        jumboSharedPreferences = scope.get(),
        featureToggleRepository = scope.get()
    )
}
