package com.obdalio.productdetail

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductDetailNavigationProvider(private val callbacks: ComponentCallbacks,
                                      private val qualifier: Qualifier?,
                                      private val parameters: ParametersDefinition?) : () -> ProductDetailNavigation {
    /**
     * Resolves a fresh lookup from the callbacks' Koin scope on every call. Nothing is cached
     * here.
     */
    override fun invoke() = callbacks.getKoinScope().get<ProductDetailNavigation>(qualifier = qualifier, parameters = parameters)
}
