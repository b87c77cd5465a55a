package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.timeslotselection.slotselection.TimeSlotSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

internal object TimeSlotSelectionViewModelDefinition :
    Function2<Scope, ParametersHolder, TimeSlotSelectionViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): TimeSlotSelectionViewModel {
        // Index 0 must hold a Boolean; the view model never reads it, it only becomes the
        // analytics tracking's own parameter.
        val isHomeDelivery = parameters.elementAt<Boolean>(0, Boolean::class)
        return TimeSlotSelectionViewModel(
            savedStateHandle = scope.get(),
            analyticsTracker = scope.get(parameters = { parametersOf(isHomeDelivery) }),
            timeSlotProcessorFactory = scope.get()
        )
    }
}
