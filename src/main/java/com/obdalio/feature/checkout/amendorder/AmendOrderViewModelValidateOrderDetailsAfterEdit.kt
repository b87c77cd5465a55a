/*
 * Runs the validator's order-details check for an edited order as a suspend extension on
 * AmendOrderViewModel, comparing the pre-edit order with the edited details carrying the full
 * product list. All-available results go straight to confirmation. With unavailable products, it
 * subscribes to the warning bus before posting the removal warning. Age-check callbacks open the
 * age checker or run saveChanges again.
 */
package com.obdalio.feature.checkout.amendorder

import androidx.lifecycle.MutableLiveData
import com.obdalio.feature.checkout.UnavailableProductsValidator.UnavailableProductsResult
import com.obdalio.services.order.dto.Order as OrderDetails
import com.obdalio.services.order.dto.OrderProduct

internal suspend fun AmendOrderViewModel.validateOrderDetailsAfterEdit(
    loader: MutableLiveData<Boolean>,
    orderDetailsToSend: OrderDetails,
    fullListOfProducts: List<OrderProduct>,
) {
    try {
        when (
            val result = unavailableProductsValidator.validateOrderDetails(
                orderDetailsBeforeEdited,
                orderDetailsToSend.copy(products = fullListOfProducts),
                isFistTimeAproblemWithAgeChecker = true,
                lifecycleOwner = this,
                onNavigateToAgeChecker = {
                    events.value = AmendOrderViewModel.Event.NavigateToAgeChecker(it)
                },
                onAgeConfirmationSucceed = { saveChanges() },
            )
        ) {
            is UnavailableProductsResult.AllProductsAvailable -> {
                continueToConfirmation(result.orderDetailsAfterEdit)
            }

            is UnavailableProductsResult.HasUnavailableProducts -> {
                subscribeToWarningEvents(result.orderDetailsAfterEdit)
                events.value = AmendOrderViewModel.Event.NavigateToUnavailableProductsRemovedWarning(result.unavailableProducts)
            }
        }
    } finally {
        // Clears the loader on every outcome, including a thrown exception.
        loader.value = false
    }
}
