/*
 * Runs the checkout order-confirmation step. A Koin view model, seeded with the delivery address
 * and the unavailable-product flag, is started once and then receives every action
 * ConfirmOrderChangesScreen raises, always tagged CheckoutType.CHECKOUT. Back presses and the
 * close button share one path: record a cancel, then toggle the exit dialog. A successful save
 * tracks the new order before onOrderPlaced gets it.
 */
package com.obdalio.feature.checkout.confirmation.screens

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.feature.checkout.confirmation.OrderConfirmationViewModel
import com.obdalio.libraries.checkout.statemachine.models.CheckoutType
import com.obdalio.libraries.l10n.R
import com.obdalio.order.ui.models.OrderSurchargeType
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.order.dto.Order
import com.obdalio.uicompose.dialogs.KompasDialog
import com.obdalio.uicompose.theme.KompasTheme
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default viewModel passes deliveryAddress and verifyUnavailableProducts to Koin as
 * construction parameters. A caller who supplies its own view model skips that, though
 * deliveryAddress still goes to the service-code calls below.
 */
@Composable
public fun OrderConfirmationScreen(
  modifier: Modifier = Modifier,
  fulfillmentType: FulfillmentType,
  verifyUnavailableProducts: Boolean = false,
  deliveryAddress: Address? = null,
  viewModel: OrderConfirmationViewModel =
    koinViewModel { parametersOf(deliveryAddress, verifyUnavailableProducts) },
  entrySource: String,
  isUserFirstOrder: Boolean,
  onErrorDialogPositiveAction: () -> Unit,
  onPriceDisclaimerClicked: () -> Unit,
  onOrderPlaced: (Order) -> Unit,
  onCancelCheckout: () -> Unit,
  onSurchargeClick: (OrderSurchargeType) -> Unit,
  onReturnToBasket: (() -> Unit)? = null,
) {
  // Keyed on Unit, so start runs once when the screen enters composition. Later changes to
  // fulfillmentType or entrySource do not restart it.
  LaunchedEffect(Unit) {
    viewModel.start(
      checkoutType = CheckoutType.CHECKOUT,
      fulfillmentType = fulfillmentType,
      entrySource = entrySource,
    )
  }
  // Always enabled, so system back never leaves the screen directly. It goes through the same
  // confirm-exit path as the close button.
  BackHandler(enabled = true) {
    viewModel.trackCancel()
    viewModel.toggleConfirmExitDialog()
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
        checkoutType = CheckoutType.CHECKOUT,
        fulfillmentType = fulfillmentType,
        onOrderSaved = { order ->
          viewModel.trackNewOrder(isUserFirstOrder)
          onOrderPlaced(order)
        },
      )
    },
    onAddServiceCode = {
      viewModel.addServiceCode(
        checkoutType = CheckoutType.CHECKOUT,
        fulfillmentType = fulfillmentType,
        serviceCode = it,
        deliveryAddress = deliveryAddress,
      )
    },
    onRemoveServiceCode = {
      viewModel.removeServiceCode(
        checkoutType = CheckoutType.CHECKOUT,
        fulfillmentType = fulfillmentType,
        serviceCode = it,
        deliveryAddress = deliveryAddress,
      )
    },
    onSurchargeClick = onSurchargeClick,
    onReturnToBasket = onReturnToBasket,
    confirmExitDialog = {
      KompasDialog(
        message = stringResource(R.string.checkout_cancel_popup_description),
        positiveButtonText = stringResource(R.string.checkout_cancel_popup_positive),
        onPositiveAction = onCancelCheckout,
        title = stringResource(R.string.checkout_cancel_popup_title),
        negativeButtonText = stringResource(R.string.checkout_cancel_popup_negative),
        onNegativeAction = viewModel::toggleConfirmExitDialog,
      )
    },
  )
}

/**
 * Design-time preview composed inside KompasTheme. It takes no parameters, as a plain Preview
 * function must.
 */
@Preview
@Composable
private fun PreviewOrderConfirmationScreen() {
  KompasTheme {
  }
}
