/*
 * Adds the pre-reserved slots destination to the checkout navigation graph. Its content watches
 * the view model's event flow and turns each event into a checkout step: moving the state machine
 * on, cancelling checkout, or showing the slot selection screen. Until the flow emits, the event
 * is null, so the selection screen is shown first. Only the outcome events move the state machine
 * on or cancel checkout.
 */
package com.obdalio.feature.checkout.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.obdalio.feature.checkout.timeslotselection.prereservedslot.PreReservedSlotsScreen
import com.obdalio.feature.checkout.timeslotselection.prereservedslot.PreReservedViewModel
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.libraries.checkout.models.PreReservedSlotEvent
import com.obdalio.libraries.checkout.statemachine.destinations.PreReservedSlotsDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.services.checkout.storefinder.Booking
import com.obdalio.uicompose.model.ScreenModel
import org.koin.androidx.compose.koinViewModel

/**
 * Both callbacks are method references on the shared checkout view model, so the screen itself
 * never touches checkout state.
 */
fun NavGraphBuilder.preReservedSlots(checkoutViewModel: CheckoutViewModel) {
    composable(PreReservedSlotsDestination.destination) {
        PreReservedSlotsScreen(
            onContinue = checkoutViewModel::moveToStateWithEvent,
            onCancel = checkoutViewModel::cancelCheckout
        )
    }
}

@Composable
private fun PreReservedSlotsScreen(
    model: PreReservedViewModel = koinViewModel(),
    onContinue: (CheckoutEvent) -> Unit,
    onCancel: () -> Unit
) {
    // Starting from null sends the first composition to the else branch, so the selection UI shows
    // before any event arrives.
    val event by model.preReservedSlotEvent.collectAsState(initial = null)

    when (event) {

        // An empty slot list and a skip by the user are handled alike: both skip this step with
        // the same checkout event.
        PreReservedSlotEvent.PreReservedSlotEmpty,
        PreReservedSlotEvent.PreReservedSlotSkippedByUser -> {
            onContinue(CheckoutEvent.OnSkipPreReservedSlots)
        }

        is PreReservedSlotEvent.OnSlotReserved -> {
            // Copies the reserved slot's id, store id, address and fulfillment type into booking
            // data. Each field needs an explicit cast because `event` is a delegated property, and
            // Kotlin cannot smart-cast those.
            onContinue(
                CheckoutEvent.OnPreReservedSlotBooked(
                    bookingData = BookingData(
                        booking = Booking(
                            id = (event as PreReservedSlotEvent.OnSlotReserved).id,
                            storeId = (event as PreReservedSlotEvent.OnSlotReserved).storeId
                        ),
                        address = (event as PreReservedSlotEvent.OnSlotReserved).address,
                        fulfillmentType = (event as PreReservedSlotEvent.OnSlotReserved).fulfillmentType
                    )
                )
            )
        }

        // Ending the flow cancels the whole checkout rather than moving to another state.
        PreReservedSlotEvent.FinishFlow -> {
            onCancel()
        }

        else -> {
            // `remember` keeps one screen instance across recompositions, and its close action is
            // routed to the view model.
            val reserveSlotScreen by remember {
                mutableStateOf(
                    PreReservedSlotsScreen {
                        model.onClose()
                    }
                )
            }
            model.start()
            // The screen shows loading until the view model emits a model, and the error dialog
            // stays hidden until the flow emits true.
            val screenModel = model.screenModel.collectAsState(initial = ScreenModel.Loading)
            val showDialog = model.showSelectionErrorDialog.collectAsState(initial = false)
            reserveSlotScreen.ComposeScreen(screenModel)
            reserveSlotScreen.ShowSelectSlotErrorDialog(showDialog) {
                model.onErrorDialogClose()
            }
        }
    }
}
