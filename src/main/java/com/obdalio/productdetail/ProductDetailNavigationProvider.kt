/*
 * Fetches ProductDetailNavigation from the Koin scope of the given component, deferring the lookup
 * until the function is invoked.
 */
package com.obdalio.productdetail

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ProductDetailNavigationProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ProductDetailNavigation {

    /**
     * The qualifier and parameters pass through to Koin unchanged.
     */
    override fun invoke(): ProductDetailNavigation =
        callbacks.getKoinScope().get(ProductDetailNavigation::class, qualifier, parameters)

}
