/*
 * Looks up GroceriesNavigation in the Koin scope of the given component each time it is invoked,
 * using the optional qualifier and parameter producer.
 */
package com.obdalio.groceries.category

import android.content.ComponentCallbacks

import com.obdalio.groceries.GroceriesNavigation

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GroceriesNavigationProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<GroceriesNavigation> {

    /**
     * Koin throws if that scope has no matching definition.
     */
    override fun invoke(): GroceriesNavigation =
        callbacks.getKoinScope().get(qualifier, parameters)
}
