/*
 * Gets an ATBPopupHelper from the Koin scope attached to any ComponentCallbacks, passing the
 * qualifier and parameters to the lookup unchanged.
 */
package com.obdalio.groceries.product

import android.content.ComponentCallbacks
import com.obdalio.product.ATBPopupHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@PublishedApi
internal inline fun ComponentCallbacks.injectATBPopupHelper(
    qualifier: Qualifier?,
    noinline parameters: ParametersDefinition?
): com.obdalio.product.ATBPopupHelper = getKoinScope().get(
    qualifier = qualifier,
    parameters = parameters
)
