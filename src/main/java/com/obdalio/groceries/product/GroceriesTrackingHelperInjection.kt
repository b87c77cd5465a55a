/*
 * Retrieves GroceriesTrackingHelper from the component's Koin scope, and hands a null qualifier or
 * null parameters to the lookup as they are.
 */
package com.obdalio.groceries.product

import android.content.ComponentCallbacks
import com.obdalio.groceries.GroceriesTrackingHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@PublishedApi
internal inline fun ComponentCallbacks.injectGroceriesTrackingHelper(
    qualifier: Qualifier?,
    noinline parameters: ParametersDefinition?
): com.obdalio.groceries.GroceriesTrackingHelper = getKoinScope().get(
    qualifier = qualifier,
    parameters = parameters
)
