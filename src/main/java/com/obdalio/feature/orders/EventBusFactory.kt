/*
 * Creates a fresh EventBus with no dependencies; EventBusScopeDsl registers it as scoped, so each
 * scope gets its own bus.
 */
package com.obdalio.feature.orders

import com.obdalio.base.eventbus.EventBus
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventBusFactory : Function2<Scope, ParametersHolder, EventBus> {
    override fun invoke(scope: Scope, params: ParametersHolder): EventBus = EventBus()
}
