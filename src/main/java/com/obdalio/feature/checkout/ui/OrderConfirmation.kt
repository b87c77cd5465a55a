/*
 * Adds the order confirmation step to checkout navigation. The route reads booking data and a
 * verification flag from a bundle that the checkout view model keeps for this route. It also
 * observes the current location selection and passes these, with view-model callbacks, to a
 * private composable. That composable chooses the delivery address and shows
 * OrderConfirmationScreen only when a fulfillment type is known. A placed order becomes an
 * after-sales event handed to the view model's state transition.
 */
package com.obdalio.feature.checkout.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.BundleCompat
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.obdalio.base.extensions.orFalse
import com.obdalio.disclaimer.DisclaimerConfig
import com.obdalio.disclaimer.DisclaimerType
import com.obdalio.feature.checkout.confirmation.screens.OrderConfirmationScreen
import com.obdalio.feature.checkout.timeslotselection.puphdselection.models.LocationSelectionData
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.libraries.checkout.statemachine.destinations.OrderConfirmationDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.order.ui.models.OrderSurchargeType
import com.obdalio.services.order.getCutoffTime
import com.obdalio.services.order.getOrderDateShort
import com.obdalio.services.order.getSlotTime

/**
 * Registers the order confirmation destination in the navigation graph.
 */
fun NavGraphBuilder.orderConfirmation(
    checkoutViewModel: CheckoutViewModel,
    onNavigateToDisclaimer: (DisclaimerConfig?) -> Unit,
    onSurchargeClick: (OrderSurchargeType) -> Unit,
    onReturnToBasket: (() -> Unit)? = null,
) {
    // The enter direction comes from OrderConfirmationDestination alone, while the exit direction
    // depends on the route being navigated to.
    composable(
        route = "order-confirmation",
        enterTransition = {
            enterTransition(
                OrderConfirmationDestination.getEnterTransitionDirection(),
            )
        },
        exitTransition = {
            exitTransition(
                OrderConfirmationDestination.getExitTransitionDirection(targetState.destination.route),
            )
        },
    ) {
        // The bundle is looked up by the same route string used above. If no bundle exists,
        // bookingData is null, so nothing renders, and verifyUnavailableProducts falls back to
        // false.
        val destinationBundle = checkoutViewModel.getDestinationBundle("order-confirmation")

        val bookingData: BookingData? =
            destinationBundle?.let {
                // BundleCompat reads the typed Parcelable through one call across Android API
                // levels.
                BundleCompat.getParcelable(it, "bookingData", BookingData::class.java)
            }
        val verifyUnavailableProducts =
            destinationBundle?.getBoolean("verifyUnavailableProducts") ?: false
        // Collecting as state recomposes this destination whenever the location selection changes,
        // so the shown address follows it.
        val locationSelectionData by checkoutViewModel.locationSelectionData.collectAsState()

        // A null entry source is passed on as an empty string. The first-order flag is the
        // negation of the profile's hasPlacedOrder.
        OrderConfirmation(
            bookingData,
            verifyUnavailableProducts,
            locationSelectionData,
            checkoutViewModel.entrySource ?: "",
            !checkoutViewModel.userProfile?.hasPlacedOrder.orFalse(),
            checkoutViewModel::cancelCheckout,
            checkoutViewModel::moveToStateWithEvent,
            onNavigateToDisclaimer,
            onSurchargeClick,
            onReturnToBasket,
        )
    }
}

@Composable
private fun OrderConfirmation(
    bookingData: BookingData?,
    verifyUnavailableProducts: Boolean,
    locationSelectionData: LocationSelectionData?,
    entrySource: String,
    isUserFirstOrder: Boolean,
    onCancel: () -> Unit,
    onContinue: (CheckoutEvent) -> Unit,
    onNavigateToDisclaimer: (DisclaimerConfig?) -> Unit,
    onSurchargeClick: (OrderSurchargeType) -> Unit,
    onReturnToBasket: (() -> Unit)? = null,
) {
    // An address from the home delivery selection takes priority. For example, if the user picked
    // a new home address, it is shown instead of the one stored in the booking.
    val address = locationSelectionData?.homeDeliveryData?.address ?: bookingData?.address
    val fulfillmentType = bookingData?.fulfillmentType
    // With no booking data or no fulfillment type, the block is skipped and this destination draws
    // nothing.
    fulfillmentType?.run {
        // Cancelling and confirming the error dialog both end the checkout. On a placed order, a
        // missing slot time is sent as an empty string.
        OrderConfirmationScreen(
            fulfillmentType = this,
            verifyUnavailableProducts = verifyUnavailableProducts,
            deliveryAddress = address,
            entrySource = entrySource,
            isUserFirstOrder = isUserFirstOrder,
            onCancelCheckout = onCancel,
            onPriceDisclaimerClicked = {
                onNavigateToDisclaimer(DisclaimerType.CONTENT_TYPE_PRICE_DISCLAIMER.disclaimerConfig)
            },
            onOrderPlaced = { order ->
                onContinue(
                    CheckoutEvent.AfterSales(
                        cutoffTime = order.getCutoffTime(),
                        orderType = order.type.value,
                        orderId = order.id,
                        orderDate = order.getOrderDateShort(),
                        timeSlot = order.getSlotTime() ?: "",
                    ),
                )
            },
            onErrorDialogPositiveAction = onCancel,
            onSurchargeClick = onSurchargeClick,
            onReturnToBasket = onReturnToBasket,
        )
    }
}
