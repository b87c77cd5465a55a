/*
 * Resolves FeatureToggleRepository lazily by looking up the component's Koin scope and asking it
 * for the type with the stored qualifier and parameters.
 */
package com.obdalio.productdetail

import android.content.ComponentCallbacks
import com.obdalio.network.FeatureToggleRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class FeatureToggleRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FeatureToggleRepository {

    /**
     * Koin throws if the scope has no matching definition.
     */
    override fun invoke(): FeatureToggleRepository =
        callbacks.getKoinScope().get(FeatureToggleRepository::class, qualifier, parameters)

}
