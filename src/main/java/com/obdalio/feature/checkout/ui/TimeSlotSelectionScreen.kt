/*
 * Registers two navigation destinations, normal and order-amend, that both show the same time-slot
 * picker fed from the shared CheckoutViewModel. Each destination collects the checkout's location
 * selection as Compose state and passes it, with the entry source, store complex number, order id
 * and previously reserved slot, into a private screen. That screen gets its own
 * TimeSlotSelectionViewModel from Koin, starts it once with those values, and routes back, close
 * and continue actions back to the checkout view model.
 */
package com.obdalio.feature.checkout.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.obdalio.base.extensions.orFalse
import com.obdalio.feature.checkout.timeslotselection.puphdselection.models.LocationSelectionData
import com.obdalio.feature.checkout.timeslotselection.slotselection.TimeSlotSelectionViewModel
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process.TimeSlotSelectionResult
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.TimeSlotScreen
import com.obdalio.libraries.checkout.statemachine.destinations.AmendOrderTimeSlotSelectionDestination
import com.obdalio.libraries.checkout.statemachine.destinations.TimeSlotSelectionDestination
import com.obdalio.services.checkout.storefinder.TimeSlot
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

fun NavGraphBuilder.timeSlotSelection(checkoutViewModel: CheckoutViewModel) {
    // The enter direction is derived from the route being left and the exit direction from the
    // route being entered, with null passed for the other argument in each case.
    composable(
        route = TimeSlotSelectionDestination.destination,
        enterTransition = {
            enterTransition(
                TimeSlotSelectionDestination.getEnterTransitionDirection(
                    null,
                    initialState.destination.route,
                ),
            )
        },
        exitTransition = {
            exitTransition(
                TimeSlotSelectionDestination.getExitTransitionDirection(
                    targetState.destination.route,
                    null,
                ),
            )
        },
    ) {
        // Only locationSelectionData is collected as state here; the other arguments are read
        // straight from checkoutViewModel each time this content composes.
        val locationSelectionData by checkoutViewModel.locationSelectionData.collectAsState()
        TimeslotSelectionScreen(
            entrySource = checkoutViewModel.entrySource,
            complexNumber = checkoutViewModel.userProfile?.store?.complexNumber,
            locationSelectionData = locationSelectionData,
            orderId = checkoutViewModel.orderTimeSlotInfo?.orderId,
            previousSlot = checkoutViewModel.previousReservedSlot,
            onBackClicked = checkoutViewModel::navigateBack,
            onCloseClicked = checkoutViewModel::cancelCheckout,
            onContinue = checkoutViewModel::processTimeSlotSelectionResult,
        )
    }
}

fun NavGraphBuilder.amendTimeSlotSelection(checkoutViewModel: CheckoutViewModel, onShowWarning: () -> Unit) {
    // No exitTransition is given here, so leaving the amend picker uses the composable's default
    // exit animation.
    composable(
        route = AmendOrderTimeSlotSelectionDestination.destination,
        enterTransition = {
            enterTransition(
                AmendOrderTimeSlotSelectionDestination.getEnterTransitionDirection(
                    null,
                    initialState.destination.route,
                ),
            )
        },
    ) {
        val locationSelectionData by checkoutViewModel.locationSelectionData.collectAsState()
        TimeslotSelectionScreen(
            entrySource = checkoutViewModel.entrySource,
            complexNumber = checkoutViewModel.userProfile?.store?.complexNumber,
            locationSelectionData = locationSelectionData,
            orderId = checkoutViewModel.orderTimeSlotInfo?.orderId,
            previousSlot = checkoutViewModel.previousReservedSlot,
            onBackClicked = checkoutViewModel::navigateBack,
            onCloseClicked = checkoutViewModel::cancelCheckout,
            onContinue = checkoutViewModel::processTimeSlotSelectionResult,
        )
        // The amend warning is shown only once per checkout
        if (!checkoutViewModel.hasSeenWarningDialog()) {
            onShowWarning.invoke()
            // This check sits in the composable body and runs on every recomposition, so the flag
            // must be set right after the warning is shown to keep it from firing again.
            checkoutViewModel.setWarningDialogDisplayed()
        }
    }
}

/**
 * The model's constructor argument is evaluated only when Koin first creates the view model for
 * this back-stack entry, so a later change to the HD selection does not rebuild it.
 */
@Composable
private fun TimeslotSelectionScreen(
    entrySource: String?,
    complexNumber: String?,
    locationSelectionData: LocationSelectionData?,
    orderId: String?,
    previousSlot: TimeSlot?,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onContinue: (TimeSlotSelectionResult) -> Unit,
    model: TimeSlotSelectionViewModel = koinViewModel { parametersOf(locationSelectionData?.isHdSelected().orFalse()) },
) {
    val uiState by model.uiState.collectAsState()
    // With a Unit key the effect runs once on entering composition, so start sees the values
    // captured then and is not rerun when locationSelectionData changes later.
    LaunchedEffect(Unit) {
        model.start(
            entrySource,
            previousSlot,
            locationSelectionData,
            complexNumber,
            orderId,
            onContinue,
        )
    }
    // Close and back first clear the selected slots before handing control to checkout. onContinue
    // reaches the model only through start, so the continue button goes to
    // model.onContinueClicked.
    TimeSlotScreen(
        timeSlotUiState = uiState,
        onCloseClicked = {
            model.clearSelectedTimeSlots()
            onCloseClicked()
        },
        onBackClicked = {
            model.clearSelectedTimeSlots()
            onBackClicked()
        },
        onDaySelected = model::onDaySelected,
        onTimeSlotSelected = model::onTimeSlotSelected,
        onContinueClicked = model::onContinueClicked,
        onChangePreferredSlotClicked = model::onChangePreferredStoreClicked,
    )
}
