/*
 * Koin definition that builds an AddressTimeSlotRetriever, resolving both constructor arguments
 * from the scope by their inferred parameter types.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.retrieve.AddressTimeSlotRetriever
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AddressTimeSlotRetrieverDefinition =
    { scope: Scope, _: ParametersHolder ->
        AddressTimeSlotRetriever(
            scope.get(),
            scope.get(),
        )
    }
