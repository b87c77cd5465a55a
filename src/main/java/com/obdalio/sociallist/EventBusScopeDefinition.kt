/*
 * Registers EventBusDefinition as scoped, so each Koin scope this block configures keeps its own
 * single EventBus.
 */
package com.obdalio.sociallist

import com.obdalio.base.eventbus.EventBus
import org.koin.dsl.ScopeDSL

internal object EventBusScopeDefinition : Function1<ScopeDSL, Unit> {
    override fun invoke(scopeDSL: ScopeDSL) {
        with(scopeDSL) {
            scoped<EventBus>(definition = EventBusDefinition)
        }
    }
}
