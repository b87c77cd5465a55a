/*
 * Koin definition that creates Auth0ProcessorOptions with a fixed duration of 300 seconds, that is
 * five minutes, and uses neither the scope nor the parameters.
 */
package com.obdalio

import com.obdalio.services.network.interceptor.Auth0ProcessorOptions
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object Auth0ProcessorOptionsDefinition : Function2<Scope, ParametersHolder, Auth0ProcessorOptions> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Auth0ProcessorOptions {
        return Auth0ProcessorOptions(300.toDuration(DurationUnit.SECONDS))
    }
}
