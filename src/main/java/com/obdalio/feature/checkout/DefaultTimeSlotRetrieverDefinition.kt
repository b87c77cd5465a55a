/*
 * Koin definition that builds a DefaultTimeSlotRetriever from two scope lookups, each resolved by
 * the type of its constructor parameter.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.retrieve.DefaultTimeSlotRetriever
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DefaultTimeSlotRetrieverDefinition =
    { scope: Scope, _: ParametersHolder ->
        DefaultTimeSlotRetriever(
            scope.get(),
            scope.get(),
        )
    }
