/*
 * Resolves ShoppingListRepository on demand from the Koin scope of the given component, forwarding
 * the optional qualifier and parameters producer.
 */
package com.obdalio.productdetail

import android.content.ComponentCallbacks
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ShoppingListRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ShoppingListRepository {

    /**
     * Every invocation repeats the lookup instead of caching the result.
     */
    override fun invoke(): ShoppingListRepository =
        callbacks.getKoinScope().get(ShoppingListRepository::class, qualifier, parameters)

}
