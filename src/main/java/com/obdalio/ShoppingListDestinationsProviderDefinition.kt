/*
 * Provides the ShoppingListDestinationsProvider interface to Koin by returning a new
 * ShoppingListDestinationsProviderImpl, which takes nothing from the scope or the parameters.
 */
package com.obdalio

import com.obdalio.shoppingmode.manager.ui.config.bottombar.ShoppingListDestinationsProvider
import com.obdalio.view.ShoppingListDestinationsProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShoppingListDestinationsProviderDefinition :
    Function2<Scope, ParametersHolder, ShoppingListDestinationsProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShoppingListDestinationsProvider = ShoppingListDestinationsProviderImpl()
}
