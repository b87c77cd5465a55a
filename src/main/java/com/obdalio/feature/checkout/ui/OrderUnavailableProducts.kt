/*
 * Registers two checkout dialog destinations that warn about unavailable products. Each reads its
 * inputs from a bundle that the checkout view model keeps under the destination's name. The order
 * destination also takes its order id and time window from route arguments, and shows an error
 * dialog that cancels checkout when required bundle data is missing. Both destinations render
 * through one shared wrapper around UnavailableProductsDialog. Continuing hands a CheckoutEvent to
 * moveToStateWithEvent, and dismissing calls cancelCheckout.
 */
package com.obdalio.feature.checkout.ui

import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.libraries.checkout.models.OrderProductData
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.unavailableproducts.models.UnavailableProduct
import com.obdalio.libraries.checkout.unavailableproducts.models.UnavailableProductsData
import com.obdalio.libraries.checkout.unavailableproducts.models.UnavailableProductsWarningConfig
import com.obdalio.libraries.checkout.unavailableproducts.ui.UnavailableProductsDialog

internal fun NavGraphBuilder.orderUnavailableProducts(
    checkoutViewModel: CheckoutViewModel,
) {
    // Route placeholders arrive as strings in the back stack entry's arguments, so the two times
    // are parsed into longs below.
    dialog("order-unavailable-products/{orderId}/{startDateTime}/{endDateTime}") {
        // The bundle is looked up by the route prefix without placeholders. If the view model
        // returns no bundle, all three values below become null.
        val destinationBundle = checkoutViewModel.getDestinationBundle("order-unavailable-products")
        val bookingData =
            destinationBundle?.let {
                BundleCompat.getParcelable(it, "bookingData", BookingData::class.java)
            }
        val unavailableProducts =
            destinationBundle?.let {
                BundleCompat.getParcelableArrayList(
                    it,
                    "unavailableProducts",
                    UnavailableProduct::class.java
                )
            }
        val orderProducts =
            destinationBundle?.let {
                BundleCompat.getParcelableArrayList(it, "productData", OrderProductData::class.java)
            }

        // Only booking data and order products are required. A null unavailable-products list is
        // tolerated and becomes an empty list.
        if (bookingData == null || orderProducts == null) {
            ErrorDialog(onCancel = checkoutViewModel::cancelCheckout)
        } else {
            // A missing orderId becomes an empty string. A missing or non-numeric time, such as
            // "abc", fails toLongOrNull and falls back to 0L.
            OrderUnavailableProducts(
                unavailableProducts = unavailableProducts.orEmpty(),
                bookingData = bookingData,
                orderId = it.arguments?.getString("orderId").orEmpty(),
                startDateTime = it.arguments?.getString("startDateTime")?.toLongOrNull() ?: 0L,
                endDateTime = it.arguments?.getString("endDateTime")?.toLongOrNull() ?: 0L,
                orderProducts = orderProducts,
                onContinue = checkoutViewModel::moveToStateWithEvent,
                onCancel = checkoutViewModel::cancelCheckout,
            )
        }
    }
}

@Composable
private fun OrderUnavailableProducts(
    unavailableProducts: List<UnavailableProduct>,
    bookingData: BookingData,
    orderId: String,
    startDateTime: Long,
    endDateTime: Long,
    orderProducts: List<OrderProductData>,
    onContinue: (event: CheckoutEvent) -> Unit,
    onCancel: () -> Unit,
) {
    // In this flow the primary action moves checkout forward with the booking, order and time
    // window. No secondary action is passed, so the wrapper's no-op default applies.
    UnavailableProductsScreen(
        unavailableProducts = unavailableProducts,
        config = UnavailableProductsWarningConfig.OrderTimeSlotUpdateConfig,
        onPrimaryAction = {
            onContinue(
                CheckoutEvent.OnUnavailableProductsContinue(
                    bookingData = bookingData,
                    orderId = orderId,
                    startDateTime = startDateTime,
                    endDateTime = endDateTime,
                    orderProducts = orderProducts,
                ),
            )
        },
        onCancel = onCancel,
    )
}

internal fun NavGraphBuilder.amendOrderUnavailableProducts(
    checkoutViewModel: CheckoutViewModel,
) {
    // This route has no placeholders, so all of its input comes from the stored bundle.
    dialog("amend-unavailable-products") {
        val destinationBundle = checkoutViewModel.getDestinationBundle("amend-unavailable-products")
        val unavailableProducts =
            destinationBundle?.let {
                BundleCompat.getParcelableArrayList(
                    it,
                    "unavailableProducts",
                    UnavailableProduct::class.java
                )
            }
        // There is no error fallback here. A missing bundle still opens the dialog, with an empty
        // product list.
        AmendOrderUnavailableProducts(
            unavailableProducts = unavailableProducts.orEmpty(),
            onCancel = checkoutViewModel::cancelCheckout,
            onContinue = checkoutViewModel::moveToStateWithEvent,
        )
    }
}

@Composable
private fun AmendOrderUnavailableProducts(
    unavailableProducts: List<UnavailableProduct>,
    onCancel: () -> Unit,
    onContinue: (event: CheckoutEvent) -> Unit,
) {
    val config = UnavailableProductsWarningConfig.AmendOrderConfig
    // The roles are swapped compared with the order flow. The primary action cancels checkout, and
    // the secondary action continues with the unavailable products.
    UnavailableProductsScreen(
        unavailableProducts = unavailableProducts,
        config = config,
        onPrimaryAction = onCancel,
        onSecondaryAction = {
            onContinue(
                CheckoutEvent.OnAmendOrderUnavailableProductsContinue(
                    unavailableProducts = unavailableProducts,
                )
            )
        },
        onCancel = onCancel,
    )
}


/**
 * Wraps the list and config into UnavailableProductsData. onCancel is forwarded as the dialog's
 * dismiss request, and both optional callbacks default to doing nothing.
 */
@Composable
private fun UnavailableProductsScreen(
    unavailableProducts: List<UnavailableProduct>,
    config: UnavailableProductsWarningConfig,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    UnavailableProductsDialog(
        unavailableProductsData = UnavailableProductsData(
            unavailableProducts = unavailableProducts,
            config = config,
        ),
        onPrimaryAction = onPrimaryAction,
        onSecondaryAction = onSecondaryAction,
        onDismissRequest = onCancel,
    )
}
