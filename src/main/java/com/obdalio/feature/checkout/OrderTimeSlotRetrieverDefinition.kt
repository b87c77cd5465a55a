/*
 * Koin definition that builds an OrderTimeSlotRetriever from three scope lookups, each typed by
 * the matching constructor parameter.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.retrieve.OrderTimeSlotRetriever
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val OrderTimeSlotRetrieverDefinition =
    { scope: Scope, _: ParametersHolder ->
        OrderTimeSlotRetriever(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
