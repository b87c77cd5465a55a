package com.obdalio.productdetail

import android.content.ComponentCallbacks
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ShoppingListRepositoryProvider(private val callbacks: ComponentCallbacks,
                                     private val qualifier: Qualifier?,
                                     private val parameters: ParametersDefinition?) : () -> ShoppingListRepository {
    /**
     * Every call goes back to the Koin scope. Whether the same instance returns depends on the
     * definition.
     */
    override fun invoke() = callbacks.getKoinScope().get<ShoppingListRepository>(qualifier = qualifier, parameters = parameters)
}
