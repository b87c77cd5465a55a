/*
 * A Koin factory that returns a new EventBus with no dependencies; BasketScopeDefinition registers
 * it as scoped, giving one bus per scope.
 */
package com.obdalio.feature.basket

import com.obdalio.base.eventbus.EventBus
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventBusDefinition : Function2<Scope, ParametersHolder, EventBus> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventBus {
        return EventBus()
    }

}
