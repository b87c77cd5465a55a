/*
 * Builds the StoreSelectionViewModel from a time-slot processor factory and an analytics tracker,
 * both resolved from the Koin scope with no parameters passed on; the holder given to invoke is
 * ignored.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.StoreSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoreSelectionViewModelDefinition :
    Function2<Scope, ParametersHolder, StoreSelectionViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): StoreSelectionViewModel =
        StoreSelectionViewModel(
            timeSlotProcessorFactory = scope.get(),
            analyticsTracker = scope.get()
        )
}
