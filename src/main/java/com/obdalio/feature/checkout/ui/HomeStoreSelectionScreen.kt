/*
 * Adds the home-delivery store selection destination to a navigation graph and renders its screen.
 * The graph entry reads location data and the order id from the checkout view model and passes
 * them, with its back and result callbacks, to a private composable. That composable starts a
 * store selection view model once and renders its UI state, and selected results return to the
 * checkout view model through onContinue.
 */
package com.obdalio.feature.checkout.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.DeliveryStoresModel
import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.StoreSelectionViewModel
import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.ui.StoreSelectionScreen
import com.obdalio.feature.checkout.timeslotselection.puphdselection.models.LocationSelectionData
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process.TimeSlotSelectionResult
import com.obdalio.libraries.checkout.statemachine.destinations.HdStoreSelectionDestination
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.homeStoreSelection(
    deliveryStoresModel: DeliveryStoresModel?,
    checkoutViewModel: CheckoutViewModel,
) {

    // The exit direction depends on the route being navigated to, while the enter direction is
    // asked for with no source or target.
    composable(
        route = HdStoreSelectionDestination.destination,
        exitTransition = {
            exitTransition(
                HdStoreSelectionDestination.getExitTransitionDirection(
                    targetState.destination.route,
                    null
                )
            )
        },
        enterTransition = {
            enterTransition(HdStoreSelectionDestination.getEnterTransitionDirection(null, null))
        }

    ) {
        // Collecting here recomposes this entry whenever the location selection data changes.
        val data = checkoutViewModel.locationSelectionData.collectAsState().value
        // Null when the checkout view model has no time slot info.
        val orderId = checkoutViewModel.orderTimeSlotInfo?.orderId


        HomeStoreSelectionScreen(
            model = deliveryStoresModel,
            orderId = orderId,
            data = data,
            onCloseClicked = checkoutViewModel::navigateBack,
            onContinue = checkoutViewModel::processTimeSlotSelectionResult,
        )
    }
}

/**
 * The store selection view model is resolved through Koin unless one is passed in.
 */
@Composable
private fun HomeStoreSelectionScreen(
    model: DeliveryStoresModel?,
    orderId: String?,
    data: LocationSelectionData?,
    onCloseClicked: () -> Unit,
    onContinue: (TimeSlotSelectionResult) -> Unit,
    viewModel: StoreSelectionViewModel = koinViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    // Keyed on Unit, so start runs once while this screen stays in composition, and later changes
    // to model, orderId or data do not reach the view model.
    LaunchedEffect(Unit) {
        viewModel.start(model, orderId, data, onContinue)
    }
    StoreSelectionScreen(
        storeSelectionUiState = state,
        onStoreSelected = viewModel::onStoreSelected,
        onCloseClicked = { onCloseClicked() }
    )
}
