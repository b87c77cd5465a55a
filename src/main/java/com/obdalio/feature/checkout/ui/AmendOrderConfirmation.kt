/*
 * Adds the amend-order confirmation screen to the checkout navigation graph and connects its
 * callbacks to the checkout view model and the host. Closing the screen cancels checkout. Placing
 * the order sets the result to RESULT_OK before completeCheckout runs. A price-disclaimer tap
 * becomes that disclaimer's config and goes to the caller. Surcharge taps pass straight through.
 */
package com.obdalio.feature.checkout.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.obdalio.disclaimer.DisclaimerConfig
import com.obdalio.disclaimer.DisclaimerType
import com.obdalio.feature.checkout.confirmation.screens.AmendOrderConfirmationScreen
import com.obdalio.libraries.checkout.statemachine.destinations.AmendOrderConfirmationDestination
import com.obdalio.order.ui.models.OrderSurchargeType

internal fun NavGraphBuilder.amendOrderConfirmation(
    checkoutViewModel: CheckoutViewModel,
    onNavigateToDisclaimer: (DisclaimerConfig) -> Unit,
    onSurchargeClick: (OrderSurchargeType) -> Unit,
    setResult: (Int) -> Unit,
) {
    composable(route = AmendOrderConfirmationDestination.destination) {
        AmendOrderConfirmation(
            entrySource = checkoutViewModel.entrySource.orEmpty(),
            onCancel = {
                checkoutViewModel.cancelCheckout()
            },
            onOrderPlaced = {
                setResult(Activity.RESULT_OK)
                checkoutViewModel.completeCheckout()
            },
            onNavigateToDisclaimer = onNavigateToDisclaimer,
            onSurchargeClick = onSurchargeClick,
        )
    }
}

@Composable
private fun AmendOrderConfirmation(
    entrySource: String,
    onCancel: () -> Unit,
    onOrderPlaced: () -> Unit,
    onNavigateToDisclaimer: (config: DisclaimerConfig) -> Unit,
    onSurchargeClick: (surchargeType: OrderSurchargeType) -> Unit,
) {
    // Maps onCancel to the screen's onClose and builds the price disclaimer config here, so the
    // graph builder passes only view-model actions and host callbacks.
    AmendOrderConfirmationScreen(
        entrySource = entrySource,
        onClose = onCancel,
        onOrderPlaced = onOrderPlaced,
        onPriceDisclaimerClicked = {
            val disclaimerType = DisclaimerType.CONTENT_TYPE_PRICE_DISCLAIMER
            val disclaimerConfig = disclaimerType.disclaimerConfig
            onNavigateToDisclaimer(disclaimerConfig)
        },
        onSurchargeClick = onSurchargeClick,
    )
}
