/*
 * Produces a ProductDetailDeeplinkProcessor for Koin, supplying MyJumboNavigation from the calling
 * scope as its navigation.
 */
package com.obdalio

import com.obdalio.deeplink.product.ProductDetailDeeplinkProcessor
import com.obdalio.myjumbo.MyJumboNavigation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductDetailDeeplinkProcessorFactory : Function2<Scope, ParametersHolder, ProductDetailDeeplinkProcessor> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProductDetailDeeplinkProcessor {
        // The same MyJumboNavigation type also feeds the chatbot and profile processors, which
        // take it under the parameter name navigator instead.
        return ProductDetailDeeplinkProcessor(
            navigation = scope.get<MyJumboNavigation>()
        )
    }
}
