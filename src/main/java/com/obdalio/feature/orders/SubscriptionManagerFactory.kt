package com.obdalio.feature.orders

import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.eventbus.SubscriptionManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Nothing comes from the scope. A missing parameter 0, or one that is not an EventBus, makes
 * creation fail.
 */
internal object SubscriptionManagerFactory : Function2<Scope, ParametersHolder, SubscriptionManager> {
    // The event bus is handed in as the first definition parameter.
    override fun invoke(scope: Scope, params: ParametersHolder): SubscriptionManager = SubscriptionManager(
        eventBus = params.elementAt(0, EventBus::class)
    )
}
