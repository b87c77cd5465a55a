/*
 * Koin definition that builds an OrderProcessorFactory from four scope lookups, each typed by the
 * matching constructor parameter; passed parameters are ignored.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.confirmation.processors.OrderProcessorFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val OrderProcessorFactoryDefinition =
    { scope: Scope, _: ParametersHolder ->
        OrderProcessorFactory(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
