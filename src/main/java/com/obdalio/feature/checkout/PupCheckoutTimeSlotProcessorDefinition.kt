/*
 * Koin definition that builds a PupCheckoutTimeSlotProcessor from four scope lookups, each
 * resolved by the type of the constructor parameter it fills.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process.PupCheckoutTimeSlotProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PupCheckoutTimeSlotProcessorDefinition =
    { scope: Scope, _: ParametersHolder ->
        PupCheckoutTimeSlotProcessor(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
