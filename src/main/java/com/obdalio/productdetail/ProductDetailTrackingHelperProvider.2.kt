package com.obdalio.productdetail

import android.content.ComponentCallbacks
import com.obdalio.productdetail.analytics.ProductDetailTrackingHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductDetailTrackingHelperProvider(private val callbacks: ComponentCallbacks,
                                          private val qualifier: Qualifier?,
                                          private val parameters: ParametersDefinition?) : () -> ProductDetailTrackingHelper {
    /**
     * Each call queries the Koin scope with the stored qualifier and parameters, and keeps no
     * instance of its own.
     */
    override fun invoke() = callbacks.getKoinScope().get<ProductDetailTrackingHelper>(qualifier = qualifier, parameters = parameters)
}
