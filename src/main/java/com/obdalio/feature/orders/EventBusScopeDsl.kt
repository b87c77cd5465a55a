/*
 * Registers EventBusFactory as a scoped EventBus, so each Koin scope instance holds one bus.
 */
package com.obdalio.feature.orders

import com.obdalio.base.eventbus.EventBus
import org.koin.dsl.ScopeDSL

internal object EventBusScopeDsl : Function1<ScopeDSL, Unit> {
    override fun invoke(scope: ScopeDSL) {
        scope.scoped<EventBus>(definition = EventBusFactory)
    }
}
