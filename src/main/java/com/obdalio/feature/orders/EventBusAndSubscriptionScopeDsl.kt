/*
 * Registers one EventBus and one SubscriptionManager per Koin scope instance.
 */
package com.obdalio.feature.orders

import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.eventbus.SubscriptionManager
import org.koin.dsl.ScopeDSL

internal object EventBusAndSubscriptionScopeDsl : Function1<ScopeDSL, Unit> {
    override fun invoke(scope: ScopeDSL) {
        scope.scoped<EventBus>(definition = OrderEventBusFactory)
        // SubscriptionManagerFactory takes its bus from definition parameter 0, not from the
        // scoped bus above, so callers must pass it.
        scope.scoped<SubscriptionManager>(definition = SubscriptionManagerFactory)
    }
}
