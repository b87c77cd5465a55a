/*
 * Shows the confirmation step for moving an existing booking to a new time slot, reusing the
 * shared order-changes screen for the layout. On first composition the view model is started in
 * time-slot-update mode with the booking's store, products and address, and every later action
 * passes that same checkout type back. Closing logs a cancel and opens an exit dialog: its
 * positive button leaves the amend flow and its negative button hides the dialog again. Saving
 * passes the store and booking ids to the view model, and the caller's onTimeSlotSaved runs only
 * inside the completion lambda given to onSaveOrderClicked.
 */
package com.obdalio.feature.checkout.confirmation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obdalio.feature.checkout.confirmation.OrderConfirmationViewModel
import com.obdalio.libraries.checkout.models.OrderProductData
import com.obdalio.libraries.checkout.statemachine.models.CheckoutType
import com.obdalio.libraries.l10n.R
import com.obdalio.order.ui.models.OrderSurchargeType
import com.obdalio.services.account.user.Address
import com.obdalio.uicompose.dialogs.KompasDialog
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The view model defaults to a Koin-provided instance built with the parameters null and false,
 * and a caller can supply its own.
 */
@Composable
fun AmendOrderTimeSlotConfirmationScreen(
    modifier: Modifier = Modifier,
    viewModel: OrderConfirmationViewModel = koinViewModel(parameters = { parametersOf(null, false) }),
    storeId: String,
    bookingId: String,
    entrySource: String,
    address: Address?,
    orderProducts: List<OrderProductData>,
    onCancelAmendOrder: () -> Unit,
    onTimeSlotSaved: () -> Unit,
    onErrorDialogPositiveAction: () -> Unit,
    onPriceDisclaimerClicked: () -> Unit,
    onSurchargeClick: (OrderSurchargeType) -> Unit,
) {
    // Keyed on Unit, so start runs once while this composable stays in the composition, and
    // recomposing with new arguments does not restart it.
    LaunchedEffect(Unit) {
        viewModel.start(
            checkoutType = CheckoutType.UPDATE_ORDER_TIMESLOT,
            products = orderProducts,
            storeId = storeId,
            bookingId = bookingId,
            address = address,
            entrySource = entrySource,
        )
    }

    ConfirmOrderChangesScreen(
        modifier = modifier,
        viewModel = viewModel,
        onCloseClicked = {
            viewModel.trackCancel()
            viewModel.toggleConfirmExitDialog()
        },
        onErrorDialogPositiveAction = onErrorDialogPositiveAction,
        onPriceDisclaimerClicked = onPriceDisclaimerClicked,
        onSaveOrder = {
            viewModel.onSaveOrderClicked(
                checkoutType = CheckoutType.UPDATE_ORDER_TIMESLOT,
                storeId = storeId,
                bookingId = bookingId
            ) {
                // Tracking runs before the caller's callback, so the event is recorded before
                // control leaves this screen.
                viewModel.trackUpdateOrder()
                onTimeSlotSaved()
            }
        },
        onAddServiceCode = {
            viewModel.addServiceCode(
                checkoutType = CheckoutType.UPDATE_ORDER_TIMESLOT,
                serviceCode = it,
                deliveryAddress = address
            )
        },
        onRemoveServiceCode = {
            viewModel.removeServiceCode(
                checkoutType = CheckoutType.UPDATE_ORDER_TIMESLOT,
                serviceCode = it,
                deliveryAddress = null
            )
        },
        onSurchargeClick = onSurchargeClick,
        confirmExitDialog = {
            KompasDialog(
                message = stringResource(R.string.amend_order_cancel_message),
                positiveButtonText = stringResource(R.string.checkout_cancel_popup_positive),
                onPositiveAction = onCancelAmendOrder,
                negativeButtonText = stringResource(R.string.checkout_cancel_popup_negative),
                onNegativeAction = viewModel::toggleConfirmExitDialog,
            )
        }
    )
}
