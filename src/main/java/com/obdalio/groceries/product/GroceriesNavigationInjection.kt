/*
 * Fetches GroceriesNavigation from the Koin scope tied to the given ComponentCallbacks.
 */
package com.obdalio.groceries.product

import android.content.ComponentCallbacks
import com.obdalio.groceries.GroceriesNavigation
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * parameters is marked noinline because it is passed on as a value rather than invoked here.
 */
@PublishedApi
internal inline fun ComponentCallbacks.injectGroceriesNavigation(
    qualifier: Qualifier?,
    noinline parameters: ParametersDefinition?
): com.obdalio.groceries.GroceriesNavigation = getKoinScope().get(
    qualifier = qualifier,
    parameters = parameters
)
