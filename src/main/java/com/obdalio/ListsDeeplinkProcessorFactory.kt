/*
 * Supplies Koin with a ListsDeeplinkProcessor, which takes no constructor arguments, so nothing is
 * looked up in the scope.
 */
package com.obdalio

import com.obdalio.deeplink.myjumbo.ListsDeeplinkProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ListsDeeplinkProcessorFactory : Function2<Scope, ParametersHolder, ListsDeeplinkProcessor> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ListsDeeplinkProcessor {
        return ListsDeeplinkProcessor()
    }
}
