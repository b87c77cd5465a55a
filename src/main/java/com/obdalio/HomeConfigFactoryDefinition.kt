/*
 * Koin definition that returns a new HomeConfigFactory with no dependencies and uses neither the
 * scope nor the parameters.
 */
package com.obdalio

import com.obdalio.config.HomeConfigFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeConfigFactoryDefinition : Function2<Scope, ParametersHolder, HomeConfigFactory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeConfigFactory {
        return HomeConfigFactory()
    }
}
