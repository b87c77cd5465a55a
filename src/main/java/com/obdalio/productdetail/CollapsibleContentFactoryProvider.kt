/*
 * Supplies a CollapsibleContentFactory on demand by querying the Koin scope of the given
 * component, passing the qualifier and the parameters producer through unchanged.
 */
package com.obdalio.productdetail

import android.content.ComponentCallbacks
import com.obdalio.productdetail.factory.CollapsibleContentFactory
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class CollapsibleContentFactoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CollapsibleContentFactory {

    /**
     * The parameters lambda is handed to Koin without being called here.
     */
    override fun invoke(): CollapsibleContentFactory =
        callbacks.getKoinScope().get(CollapsibleContentFactory::class, qualifier, parameters)

}
