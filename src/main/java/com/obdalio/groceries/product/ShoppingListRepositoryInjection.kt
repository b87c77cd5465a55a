/*
 * Resolves a ShoppingListRepository from the Koin scope of the given ComponentCallbacks and
 * forwards the optional qualifier and parameters definition.
 */
package com.obdalio.groceries.product

import android.content.ComponentCallbacks
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * It is inline and PublishedApi, so public inline callers can expand it.
 */
@PublishedApi
internal inline fun ComponentCallbacks.injectShoppingListRepository(
    qualifier: Qualifier?,
    noinline parameters: ParametersDefinition?
): com.obdalio.shoppingmode.repository.ShoppingListRepository = getKoinScope().get(
    qualifier = qualifier,
    parameters = parameters
)
