/*
 * Registers the checkout flow's dialog destinations on a navigation graph and supplies the
 * composables they show. Each NavGraphBuilder extension binds one destination route to a
 * KompasDialog whose OK button calls back into the shared CheckoutViewModel. Most of these dialogs
 * cancel checkout when confirmed. The InvalidHdAddress dialog instead sends an event to the view
 * model, and the spending-limit dialog reads an amount argument from its route.
 */
package com.obdalio.feature.checkout.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.obdalio.libraries.checkout.statemachine.destinations.AmendOrderSpendingLimitDestination
import com.obdalio.libraries.checkout.statemachine.destinations.AmendOrderValidationErrorDestination
import com.obdalio.libraries.checkout.statemachine.destinations.ErrorDestination
import com.obdalio.libraries.checkout.statemachine.destinations.FullyBookedDestination
import com.obdalio.libraries.checkout.statemachine.destinations.InvalidHdAddressDestination
import com.obdalio.libraries.checkout.statemachine.destinations.OrderUnavailableProductsErrorDestination
import com.obdalio.libraries.checkout.statemachine.destinations.ReservationErrorDestination
import com.obdalio.libraries.checkout.statemachine.destinations.RestrictedProductsValidationErrorDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.l10n.R.string as LibLStrings
import com.obdalio.uicompose.dialogs.KompasDialog

fun NavGraphBuilder.fullyBookedTimeSlot(checkoutViewModel: CheckoutViewModel) {
    dialog(FullyBookedDestination.destination) {
        FullyBookedTimeslotScreen(onCancel = checkoutViewModel::cancelCheckout)
    }
}

/**
 * Reuses the generic ErrorDialog, so a reservation failure shows the same internet-failure message
 * as the other error destinations.
 */
fun NavGraphBuilder.reservationError(checkoutViewModel: CheckoutViewModel) {
    dialog(ReservationErrorDestination.destination) {
        ErrorDialog(onCancel = checkoutViewModel::cancelCheckout)
    }
}

fun NavGraphBuilder.restrictedProductsValidationError(checkoutViewModel: CheckoutViewModel) {
    dialog(RestrictedProductsValidationErrorDestination.destination) {
        ErrorDialog(onCancel = checkoutViewModel::cancelCheckout)
    }
}

/**
 * Unlike the other dialogs, confirming this one does not cancel checkout; it hands an event to
 * moveToStateWithEvent, so the view model chooses the next step.
 */
fun NavGraphBuilder.invalidHdAddress(checkoutViewModel: CheckoutViewModel) {
    dialog(InvalidHdAddressDestination.destination) {
        InvalidHdAddressDialog(onContinue = checkoutViewModel::moveToStateWithEvent)
    }
}

fun NavGraphBuilder.orderUnavailableProductsError(checkoutViewModel: CheckoutViewModel) {
    dialog(OrderUnavailableProductsErrorDestination.destination) {
        ErrorDialog(onCancel = checkoutViewModel::cancelCheckout)
    }
}

fun NavGraphBuilder.error(checkoutViewModel: CheckoutViewModel) {
    dialog(ErrorDestination.destination) {
        ErrorDialog(onCancel = checkoutViewModel::cancelCheckout)
    }
}

fun NavGraphBuilder.amendOrderValidationError(checkoutViewModel: CheckoutViewModel) {
    dialog(AmendOrderValidationErrorDestination.destination) {
        ErrorDialog(onCancel = checkoutViewModel::cancelCheckout)
    }
}

fun NavGraphBuilder.spendingLimitError(checkoutViewModel: CheckoutViewModel) {
    // The route string is written here rather than taken from the destination object, so its
    // "{amount}" placeholder must match the argument name read below and the arguments declared by
    // AmendOrderSpendingLimitDestination.
    dialog(
        route = "order-spending-limit/{amount}",
        arguments = AmendOrderSpendingLimitDestination.arguments
    ) { navEntry ->
        val amount = navEntry.arguments?.getString("amount").orEmpty()
        // If the entry has no arguments or no amount, orEmpty falls back to an empty string, so
        // the dialog still renders rather than failing.
        SpendingLimitErrorDialog(
            amount = amount,
            onCancel = checkoutViewModel::cancelCheckout
        )
    }
}

@Composable
fun ErrorDialog(onCancel: () -> Unit) {
    // Shared by five destinations (reservation, restricted products, unavailable products,
    // amend-order validation and the generic error), so changing its text or action changes all of
    // them.
    KompasDialog(
        message = stringResource(LibLStrings.error_internet_failure_message),
        positiveButtonText = stringResource(LibLStrings.button_ok),
        onPositiveAction = onCancel
    )
}

@Composable
private fun SpendingLimitErrorDialog(amount: String, onCancel: () -> Unit) {
    // The amount goes in as a format argument of the localized message and is shown exactly as
    // received from the route.
    KompasDialog(
        message = stringResource(LibLStrings.amend_order_spending_limit_message, amount),
        positiveButtonText = stringResource(LibLStrings.button_ok),
        onPositiveAction = onCancel
    )
}

@Composable
private fun FullyBookedTimeslotScreen(onCancel: () -> Unit) {
    // The only error composable here with both a title and a message.
    KompasDialog(
        title = stringResource(LibLStrings.pup_hd_slot_fully_booked_title),
        message = stringResource(LibLStrings.pup_hd_slot_fully_booked_message),
        positiveButtonText = stringResource(LibLStrings.button_ok),
        onPositiveAction = onCancel
    )
}

@Composable
private fun InvalidHdAddressDialog(onContinue: (CheckoutEvent) -> Unit) {
    // Wraps the fixed event in a lambda so the button action needs no parameter.
    KompasDialog(
        title = stringResource(LibLStrings.checkout_reservation_update_error_title),
        message = stringResource(LibLStrings.checkout_reservation_update_error_description),
        positiveButtonText = stringResource(LibLStrings.button_ok),
        onPositiveAction = { onContinue(CheckoutEvent.OnHdAddressErrorDismissed) }
    )
}
