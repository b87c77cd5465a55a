package com.obdalio.productdetail

import android.content.ComponentCallbacks
import com.obdalio.network.FeatureToggleRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FeatureToggleRepositoryProvider(private val callbacks: ComponentCallbacks,
                                      private val qualifier: Qualifier?,
                                      private val parameters: ParametersDefinition?) : () -> FeatureToggleRepository {
    /**
     * Resolved lazily from the Koin scope on every call, using the stored qualifier and
     * parameters.
     */
    override fun invoke() = callbacks.getKoinScope().get<FeatureToggleRepository>(qualifier = qualifier, parameters = parameters)
}
