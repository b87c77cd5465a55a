/*
 * Registers an EventBus and a SubscriptionManager as scoped beans, so each scope instance creates
 * and reuses one of each.
 */
package com.obdalio.feature.basket

import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.eventbus.SubscriptionManager
import kotlin.jvm.functions.Function1
import org.koin.dsl.ScopeDSL

internal object BasketScopeDefinition: Function1<ScopeDSL, Unit> {
    override fun invoke(module: ScopeDSL) {
        with(module) {
            scoped<EventBus> { params -> EventBusDefinition(this, params) }

            // Its factory takes the EventBus from parameter zero, not from this scope, so callers
            // must pass one.
            scoped<SubscriptionManager> { params -> SubscriptionManagerDefinition(this, params) }
        }
    }
}
