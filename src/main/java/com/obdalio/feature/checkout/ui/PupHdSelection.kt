/*
 * Adds the location selection step to the checkout navigation graph and links two view models. The
 * checkout view model supplies the current selection data and store id, and it receives the user's
 * decisions. The location selection view model owns the screen state. On first composition the
 * screen starts the location model with that data and then renders from its uiState. Edit, cancel
 * and continue actions go back to the checkout view model as events or as the selected data.
 */
package com.obdalio.feature.checkout.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.obdalio.feature.checkout.timeslotselection.puphdselection.LocationSelectionViewModel
import com.obdalio.feature.checkout.timeslotselection.puphdselection.models.LocationSelectionData
import com.obdalio.feature.checkout.timeslotselection.puphdselection.ui.LocationSelectionScreen
import com.obdalio.feature.checkout.timeslotselection.puphdselection.ui.LocationSelectionSectionType
import com.obdalio.libraries.checkout.statemachine.destinations.LocationSelectionDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent

internal fun NavGraphBuilder.pupHdSelection(
    checkoutViewModel: CheckoutViewModel,
    locationSelectionViewModel: LocationSelectionViewModel
) {
    // The enter slide depends only on the route being left, while both arguments of the exit
    // lookup are null, so the exit direction never depends on where navigation goes.
    composable(
        route = LocationSelectionDestination.destination,
        enterTransition = {
            enterTransition(
                LocationSelectionDestination.getEnterTransitionDirection(
                    null,
                    initialState.destination.route
                )
            )
        },
        exitTransition = {
            exitTransition(
                LocationSelectionDestination.getExitTransitionDirection(
                    null,
                    null
                )
            )
        }
    ) {
        // collectAsState recomposes this destination each time the checkout view model emits new
        // selection data, and the value can be null.
        val data by checkoutViewModel.locationSelectionData.collectAsState()
        // storeId is null when there is no user profile or the profile has no store.
        val storeId = checkoutViewModel.userProfile?.store?.complexNumber

        PupHdSelectionScreen(
            data = data,
            model = locationSelectionViewModel,
            storeId = storeId,
            onCancel = checkoutViewModel::cancelCheckout,
            onContinue = checkoutViewModel::moveToStateWithEvent,
            onLocationOptionSelected = checkoutViewModel::onLocationOptionSelected
        )
    }
}

@Composable
private fun PupHdSelectionScreen(
    data: LocationSelectionData?,
    model: LocationSelectionViewModel,
    storeId: String?,
    onCancel: () -> Unit,
    onContinue: (CheckoutEvent) -> Unit,
    onLocationOptionSelected: (locationSelectionData: LocationSelectionData?) -> Unit
) {
    val uiState = model.uiState.collectAsState()

    // Keyed on Unit, start runs once each time this composable enters composition, with the data
    // and store id seen at that moment; later changes to data do not restart it.
    LaunchedEffect(Unit) {
        model.start("mandje", data, storeId)
    }

    // Reading uiState.value inside with lets errorState, isLoading and
    // getLocationSelectionSections resolve against the current state on every recomposition.
    with(uiState.value) {
        // Close and back both cancel the checkout. Continue reads the selection from the location
        // model, tracks the event, and only then hands the selection to the checkout view model.
        LocationSelectionScreen(
            model = errorState,
            isLoading = isLoading,
            locationSelectionSections = getLocationSelectionSections(),
            onEditSection = {
                val event = when (it) {
                    // Any section type other than PUP maps to OnChangeHdAddress.
                    LocationSelectionSectionType.PUP -> CheckoutEvent.OnChangePupStore
                    else -> CheckoutEvent.OnChangeHdAddress
                }
                onContinue(event)
            },
            onCloseClicked = onCancel,
            onBackClicked = onCancel,
            onContinueClicked = {
                val locationSelectionData = model.getSelectedLocationData()
                model.trackContinueEvent()

                onLocationOptionSelected(locationSelectionData)
            },
            onOptionSelected = { model.onLocationOptionSelected(it) }
        )
    }
}
