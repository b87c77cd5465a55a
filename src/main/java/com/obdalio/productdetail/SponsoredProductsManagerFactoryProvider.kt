/*
 * Defers getting the dependency: invoking the function asks the component's Koin scope for a
 * SponsoredProductsManagerFactory matching the stored qualifier and parameters.
 */
package com.obdalio.productdetail

import android.content.ComponentCallbacks
import com.obdalio.services.sponsored.manager.SponsoredProductsManagerFactory
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class SponsoredProductsManagerFactoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SponsoredProductsManagerFactory {

    /**
     * Nothing is cached here, so each call returns whatever the Koin definition yields.
     */
    override fun invoke(): SponsoredProductsManagerFactory =
        callbacks.getKoinScope().get(SponsoredProductsManagerFactory::class, qualifier, parameters)

}
