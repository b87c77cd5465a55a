/*
 * Builds a TimeSlotSelectionViewModel whose analytics tracker is resolved with a screen subtype
 * chosen from the caller's Boolean parameter, while the saved-state handle and time-slot processor
 * factory come from the scope without parameters.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.timeslotselection.slotselection.TimeSlotSelectionViewModel
import com.obdalio.services.checkout.analytics.CheckoutScreenSubType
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
        // analytics tracking's screen subtype.
        val isHomeDelivery = parameters.elementAt<Boolean>(0, Boolean::class)
        // For example, parametersOf(true) gives HD_SCREEN and parametersOf(false) gives
        // PUP_SCREEN.
        val screenSubType = if (isHomeDelivery) CheckoutScreenSubType.HD_SCREEN else CheckoutScreenSubType.PUP_SCREEN
        return TimeSlotSelectionViewModel(
            savedStateHandle = scope.get(),
            analyticsTracker = scope.get(parameters = { parametersOf(screenSubType) }),
            timeSlotProcessorFactory = scope.get()
        )
    }
}
