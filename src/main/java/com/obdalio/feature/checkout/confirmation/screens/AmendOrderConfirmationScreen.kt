/*
 * Shows the confirm-changes screen for amending an existing order, wiring each user action to
 * OrderConfirmationViewModel with CheckoutType.AMEND_ORDER.
 */
package com.obdalio.feature.checkout.confirmation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.obdalio.feature.checkout.confirmation.OrderConfirmationViewModel
import com.obdalio.libraries.checkout.statemachine.models.CheckoutType
import com.obdalio.order.ui.models.OrderSurchargeType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun AmendOrderConfirmationScreen(
    modifier: Modifier = Modifier,
    viewModel: OrderConfirmationViewModel = koinViewModel(parameters = { parametersOf(null, false) }),
    entrySource: String,
    onClose: () -> Unit,
    onOrderPlaced: () -> Unit,
    onPriceDisclaimerClicked: () -> Unit,
    onSurchargeClick: (OrderSurchargeType) -> Unit
) {
    // Keyed on Unit, so the view model is started once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        viewModel.start(checkoutType = CheckoutType.AMEND_ORDER, entrySource = entrySource)
    }
    // Closing via onCloseClicked records a cancel first, while the error dialog's positive action
    // closes without it; service code changes pass a null delivery address.
    ConfirmOrderChangesScreen(
        modifier = modifier,
        viewModel = viewModel,
        onCloseClicked = {
            viewModel.trackCancel()
            onClose()
        },
        onErrorDialogPositiveAction = onClose,
        onPriceDisclaimerClicked = onPriceDisclaimerClicked,
        onSaveOrder = {
            viewModel.onSaveOrderClicked(checkoutType = CheckoutType.AMEND_ORDER) {
                // Runs when the view model invokes this callback, tracking the update before
                // navigating away.
                viewModel.trackUpdateOrder()
                onOrderPlaced()
            }
        },
        onAddServiceCode = {
            viewModel.addServiceCode(checkoutType = CheckoutType.AMEND_ORDER, serviceCode = it, deliveryAddress = null)
        },
        onRemoveServiceCode = {
            viewModel.removeServiceCode(checkoutType = CheckoutType.AMEND_ORDER, serviceCode = it, deliveryAddress = null)
        },
        onSurchargeClick = onSurchargeClick
    ) {}
}
