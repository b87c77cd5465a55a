/*
 * Adds a dialog destination to the checkout navigation graph that asks the user to confirm their
 * age and reports the result to the checkout view model. The restricted products come from the
 * bundle the view model holds for this destination. An over-age result moves on with OnOverAge.
 * Any other result first passes those products to the view model, then moves on with OnUnderAge.
 * Closing the dialog cancels checkout.
 */
package com.obdalio.feature.checkout.ui

import androidx.core.os.BundleCompat
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.obdalio.agechecker.AgeValidationViewModel
import com.obdalio.agechecker.AgeCheckerValidation
import com.obdalio.agechecker.ui.AgeCheckerDialog
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.network.model.RestrictedProduct
import org.koin.androidx.compose.koinViewModel

internal fun NavGraphBuilder.ageChecker(checkoutViewModel: CheckoutViewModel) {
    dialog("age-checker") {
        val destinationBundle = checkoutViewModel.getDestinationBundle("age-checker")
        val restrictedProducts =
            destinationBundle?.let {
                BundleCompat.getParcelableArrayList(
                    it,
                    "restrictedProducts",
                    RestrictedProduct::class.java,
                )
            }
        val viewModel = koinViewModel<AgeValidationViewModel>()

        AgeCheckerDialog(
            ageCheckerViewModel = viewModel,
            onContinue = { validation ->
                val event =
                    if (validation is AgeCheckerValidation.OverAge) {
                        CheckoutEvent.OnOverAge
                    } else {
                        // This runs before moveToStateWithEvent, so the view model has the
                        // products before the under-age transition. A missing bundle or key gives
                        // an empty list.
                        checkoutViewModel.onHasRestrictedProducts(restrictedProducts ?: emptyList())
                        CheckoutEvent.OnUnderAge
                    }
                checkoutViewModel.moveToStateWithEvent(event)
            },
            onClose = {
                checkoutViewModel.cancelCheckout()
            },
        )
    }
}
