/*
 * Sets the exits from location selection: cancelling, editing a home delivery address or a pickup
 * store, or moving on to timeslot selection once a location is chosen.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.LocationSelectionState
import com.obdalio.libraries.checkout.statemachine.states.OnChangeHdAddress
import com.obdalio.libraries.checkout.statemachine.states.PupEditState
import com.obdalio.libraries.checkout.statemachine.states.TimeslotSelectionState
import com.tinder.StateMachine

/**
 * OnLocationSelected passes none of its own data on. TimeslotSelectionState gets only
 * OnBackFromTimeslotSelection, the same argument used on the back path from home store selection.
 */
internal val LocationSelectionStateDefinition: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<LocationSelectionState>.() -> Unit = {
    onCancelTransition()
    on<CheckoutEvent.OnChangeHdAddress> { transitionTo(OnChangeHdAddress) }
    on<CheckoutEvent.OnChangePupStore> { transitionTo(PupEditState) }
    on<CheckoutEvent.OnLocationSelected> { transitionTo(TimeslotSelectionState(CheckoutEvent.OnBackFromTimeslotSelection)) }
}
