/*
 * Creates a fresh EventBus; EventBusAndSubscriptionScopeDsl registers it as the scoped bus for
 * each scope instance.
 */
package com.obdalio.feature.orders

import com.obdalio.base.eventbus.EventBus
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderEventBusFactory : Function2<Scope, ParametersHolder, EventBus> {
    override fun invoke(scope: Scope, params: ParametersHolder): EventBus = EventBus()
}
