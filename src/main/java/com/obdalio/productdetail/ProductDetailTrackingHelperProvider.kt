/*
 * Provides ProductDetailTrackingHelper lazily by resolving it from the component's Koin scope each
 * time the function runs, using the stored qualifier and parameters.
 */
package com.obdalio.productdetail

import android.content.ComponentCallbacks
import com.obdalio.productdetail.analytics.ProductDetailTrackingHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ProductDetailTrackingHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ProductDetailTrackingHelper {

    /**
     * Resolution errors from Koin propagate to the caller uncaught.
     */
    override fun invoke(): ProductDetailTrackingHelper =
        callbacks.getKoinScope().get(ProductDetailTrackingHelper::class, qualifier, parameters)

}
