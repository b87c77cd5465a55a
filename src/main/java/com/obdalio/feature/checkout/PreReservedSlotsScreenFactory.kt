/*
 * Creates a PreReservedSlotsScreen for Koin from a callback that the caller supplies when
 * requesting it.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.timeslotselection.prereservedslot.PreReservedSlotsScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreReservedSlotsScreenFactory {
    operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): PreReservedSlotsScreen {
        // The first parameter must be a zero-argument function. It is handed to the screen as its
        // only constructor argument.
        val onCloseClickEvent = parameters.elementAt<() -> Unit>(0, Function0::class)
        return PreReservedSlotsScreen(onCloseClickEvent)
    }
}
