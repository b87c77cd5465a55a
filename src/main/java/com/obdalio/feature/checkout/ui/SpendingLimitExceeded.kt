/*
 * Adds a dialog destination to the navigation graph. It reads the excess amount and an optional
 * master email from the route's path arguments and shows a spending-limit dialog. Pressing OK
 * calls the checkout view model's cancelCheckout. Whether the email is present picks the message
 * text; the email itself is never displayed.
 */
package com.obdalio.feature.checkout.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.obdalio.libraries.checkout.statemachine.destinations.SpendingLimitExceededDestination
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.dialogs.KompasDialog

internal fun NavGraphBuilder.spendingLimitExceeded(checkoutViewModel: CheckoutViewModel) {
    dialog(
        route = "spending-limit-exceeded/{spendingLimitExcess}/{masterEmail}",
        arguments = SpendingLimitExceededDestination.arguments,
    ) { backStackEntry ->
        val spendingLimitExcess = backStackEntry.arguments?.getString("spendingLimitExcess") ?: ""
        // This stays nullable on purpose: null means a regular user, and any value means a
        // sub-user.
        val masterEmail = backStackEntry.arguments?.getString("masterEmail")
        SpendingLimitExceededDialog(
            masterEmail = masterEmail,
            spendingLimitExcess = spendingLimitExcess,
            onCancel = checkoutViewModel::cancelCheckout)
    }
}

@Composable
private fun SpendingLimitExceededDialog(masterEmail: String?, spendingLimitExcess: String, onCancel: () -> Unit) {
    val title = stringResource(R.string.checkout_dialog_b2bSpendLimitExceeded_title)
    // Sub-users (who have a master account) get a different message than regular users
    val text = if (masterEmail != null) {
        stringResource(R.string.basket_dialog_b2bSubUserSpendLimitExceeded_text, spendingLimitExcess)

    } else {
        stringResource(R.string.basket_dialog_b2bRegularUserSpendLimitExceeded_text, spendingLimitExcess)
    }

    KompasDialog(
        title = title,
        message = text,
        positiveButtonText = stringResource(R.string.button_ok),
        onPositiveAction = onCancel,
    )
}
