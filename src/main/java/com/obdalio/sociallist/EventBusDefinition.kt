/*
 * Creates a fresh EventBus on each invocation and ignores parameters; its lifetime is set by where
 * it is registered.
 */
package com.obdalio.sociallist

import com.obdalio.base.eventbus.EventBus
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventBusDefinition : Function2<Scope, ParametersHolder, EventBus> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EventBus = EventBus()
}
