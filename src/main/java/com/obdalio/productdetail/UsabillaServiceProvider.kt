/*
 * Looks up UsabillaService lazily in the Koin scope of the supplied component when invoked, using
 * the stored qualifier and parameters producer.
 */
package com.obdalio.productdetail

import android.content.ComponentCallbacks
import com.obdalio.usabilla.UsabillaService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class UsabillaServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UsabillaService {

    /**
     * A missing definition surfaces as a Koin exception.
     */
    override fun invoke(): UsabillaService =
        callbacks.getKoinScope().get(UsabillaService::class, qualifier, parameters)

}
