/*
 * Gives Koin a PromotionDetailDeeplinkProcessor, whose constructor takes no arguments, so the
 * scope is not consulted.
 */
package com.obdalio

import com.obdalio.deeplink.PromotionDetailDeeplinkProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromotionDetailDeeplinkProcessorFactory : Function2<Scope, ParametersHolder, PromotionDetailDeeplinkProcessor> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PromotionDetailDeeplinkProcessor {
        // Each call returns a new instance that has no dependencies.
        return PromotionDetailDeeplinkProcessor()
    }
}
