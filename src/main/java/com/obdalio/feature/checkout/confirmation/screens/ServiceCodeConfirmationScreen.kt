/*
 * Registers a navigation route that shows the order-changes confirmation screen with service-code
 * editing turned on, and wires its callbacks to the shared CheckoutViewModel. The screen starts
 * its own OrderConfirmationViewModel once, then passes it to ConfirmOrderChangesScreen. Closing
 * records a cancel and toggles an exit dialog, whose positive button cancels checkout. Saving
 * records an update and completes checkout, but only through the block that onSaveOrderClicked
 * invokes.
 */
package com.obdalio.feature.checkout.confirmation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.obdalio.feature.checkout.confirmation.OrderConfirmationViewModel
import com.obdalio.feature.checkout.ui.CheckoutViewModel
import com.obdalio.libraries.checkout.statemachine.destinations.ServiceCodeConfirmationDestination
import com.obdalio.libraries.l10n.R
import com.obdalio.order.ui.models.OrderSurchargeType
import com.obdalio.uicompose.dialogs.KompasDialog
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

fun NavGraphBuilder.serviceCodeConfirmation(
    checkoutViewModel: CheckoutViewModel,
    onPriceDisclaimerClicked: () -> Unit,
    onSurchargeClick: (OrderSurchargeType) -> Unit,
) {
    // The route carries an orderId path argument, and its argument definitions come from
    // ServiceCodeConfirmationDestination.
    composable(
        route = "service-code-confirmation/{orderId}",
        arguments = ServiceCodeConfirmationDestination.arguments,
    ) {
        // A null entrySource is passed as an empty string. Cancelling and the error dialog's
        // positive action both go to cancelCheckout.
        ServiceCodeConfirmationScreen(
            entrySource = checkoutViewModel.entrySource ?: "",
            onCancel = checkoutViewModel::cancelCheckout,
            onSaveOrder = checkoutViewModel::completeCheckout,
            onErrorDialogPositiveAction = checkoutViewModel::cancelCheckout,
            onPriceDisclaimerClicked = onPriceDisclaimerClicked,
            onSurchargeClick = onSurchargeClick,
        )
    }
}

/**
 * Unless a caller passes a model, Koin supplies OrderConfirmationViewModel with the parameters
 * null and false.
 */
@Composable
private fun ServiceCodeConfirmationScreen(
    modifier: Modifier = Modifier,
    model: OrderConfirmationViewModel = koinViewModel(parameters = { parametersOf(null, false) }),
    entrySource: String,
    onCancel: () -> Unit,
    onSaveOrder: () -> Unit,
    onErrorDialogPositiveAction: () -> Unit,
    onPriceDisclaimerClicked: () -> Unit,
    onSurchargeClick: (OrderSurchargeType) -> Unit,
) {
    // Because the key is Unit, start runs once while this composable stays in composition and is
    // not rerun on recomposition.
    LaunchedEffect(Unit) {
        model.start(
            showServiceCode = true,
            entrySource = entrySource,
        )
    }
    ConfirmOrderChangesScreen(
        modifier = modifier,
        viewModel = model,
        onCloseClicked = {
            model.trackCancel()
            model.toggleConfirmExitDialog()
        },
        onErrorDialogPositiveAction = onErrorDialogPositiveAction,
        onPriceDisclaimerClicked = onPriceDisclaimerClicked,
        onSaveOrder = {
            model.onSaveOrderClicked {
                // The update is recorded before completeCheckout runs, and only when
                // onSaveOrderClicked calls this block.
                model.trackUpdateOrder()
                onSaveOrder()
            }
        },
        onAddServiceCode = { model.addServiceCode(serviceCode = it, deliveryAddress = null) },
        onRemoveServiceCode = { model.removeServiceCode(serviceCode = it, deliveryAddress = null) },
        onSurchargeClick = onSurchargeClick,
        confirmExitDialog = {
            KompasDialog(
                message = stringResource(id = R.string.amend_order_cancel_message),
                positiveButtonText = stringResource(id = R.string.checkout_cancel_popup_positive),
                onPositiveAction = onCancel,
                negativeButtonText = stringResource(id = R.string.checkout_cancel_popup_negative),
                onNegativeAction = model::toggleConfirmExitDialog,
            )
        },
    )
}
