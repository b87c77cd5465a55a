/*
 * Registers the route for confirming a new time slot for an existing order. It renders
 * AmendOrderTimeSlotConfirmationScreen with data read from the checkout view model. Missing data
 * falls back to empty ids, a null address and an empty product list rather than failing.
 * Cancelling and the error dialog's positive action both cancel the checkout, while a saved slot
 * completes it.
 */
package com.obdalio.feature.checkout.ui

import androidx.core.os.BundleCompat
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.obdalio.disclaimer.DisclaimerConfig
import com.obdalio.disclaimer.DisclaimerType
import com.obdalio.feature.checkout.confirmation.screens.AmendOrderTimeSlotConfirmationScreen
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.libraries.checkout.models.OrderProductData
import com.obdalio.libraries.checkout.statemachine.destinations.AmendOrderTimeSlotConfirmationDestination
import com.obdalio.libraries.checkout.statemachine.destinations.destinationProductsDataArg
import com.obdalio.order.ui.models.OrderSurchargeType

/**
 * Registers the confirmation of a new time slot for an existing order. The booking and the order
 * products come from the bundle the state machine stored under the destination's base route.
 */
internal fun NavGraphBuilder.amendOrderTimeSlotConfirmation(
    checkoutViewModel: CheckoutViewModel,
    onNavigateToDisclaimer: (DisclaimerConfig?) -> Unit,
    onSurchargeClick: (OrderSurchargeType) -> Unit,
) {
    // The exit direction depends on the target route; a target without a route is passed as an
    // empty string.
    composable(
        route = AmendOrderTimeSlotConfirmationDestination.route,
        enterTransition = {
            enterTransition(AmendOrderTimeSlotConfirmationDestination.getEnterTransitionDirection())
        },
        exitTransition = {
            exitTransition(
                AmendOrderTimeSlotConfirmationDestination.getExitTransitionDirection(
                    targetState.destination.route.orEmpty()
                )
            )
        },
    ) {
        // May be null when the view model holds no bundle for the base route; both reads below
        // then fall back.
        val destinationBundle =
            checkoutViewModel.getDestinationBundle(AmendOrderTimeSlotConfirmationDestination.confirmationBaseRoute)
        val bookingData: BookingData? = destinationBundle?.let {
            // BundleCompat reads the typed Parcelable consistently across API levels; a missing or
            // mismatched entry yields null.
            BundleCompat.getParcelable(it, AmendOrderTimeSlotConfirmationDestination.bookingDataArg, BookingData::class.java)
        }
        // orEmpty turns a missing bundle or list into an empty list, so the screen receives a
        // non-null list.
        val orderProducts: List<OrderProductData> = destinationBundle?.let {
            BundleCompat.getParcelableArrayList(it, destinationProductsDataArg, OrderProductData::class.java)
        }.orEmpty()

        // storeId and bookingId become empty strings when the booking data or its booking is
        // missing, while address is passed on as null.
        AmendOrderTimeSlotConfirmationScreen(
            storeId = bookingData?.booking?.storeId.orEmpty(),
            bookingId = bookingData?.booking?.id.orEmpty(),
            entrySource = checkoutViewModel.entrySource.orEmpty(),
            address = bookingData?.address,
            orderProducts = orderProducts,
            onCancelAmendOrder = checkoutViewModel::cancelCheckout,
            onTimeSlotSaved = checkoutViewModel::completeCheckout,
            onErrorDialogPositiveAction = checkoutViewModel::cancelCheckout,
            onPriceDisclaimerClicked = {
                onNavigateToDisclaimer(DisclaimerType.CONTENT_TYPE_PRICE_DISCLAIMER.disclaimerConfig)
            },
            onSurchargeClick = onSurchargeClick,
        )
    }
}
