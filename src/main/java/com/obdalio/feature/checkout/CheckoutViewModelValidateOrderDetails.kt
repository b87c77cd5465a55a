/*
 * Checks an order for unavailable products, then runs the exceeding-quantities check before
 * continuing or showing the unavailable-products warning. A validator error becomes an error
 * event. Loading is switched off after the branch completes.
 */
package com.obdalio.feature.checkout

internal suspend fun CheckoutViewModel.validateOrderDetailsForOrder(orderId: String) {
    val result = unavailableProductsValidator.validateOrderDetails(
        importUnavailableProducts = ::importBasketProducts,
        orderId = orderId
    )
    when (result) {
        is UnavailableProductsValidator.UnavailableProductsResult.AllProductsAvailable -> validateExceedingQuantitiesAndContinue(allProductsAvailableCallback(this, result))
        is UnavailableProductsValidator.UnavailableProductsResult.HasUnavailableProducts -> {
            // Subscribing and navigating are placed inside the lambda given to
            // validateExceedingQuantitiesAndContinue rather than run directly.
            validateExceedingQuantitiesAndContinue {
                subscribeToUnavailableProductsWarningEvents(
                    result.orderDetailsAfterEdit,
                    result.orderDetailsBeforeEdit
                )
                event.value =
                    CheckoutViewModel.CheckoutEvent.NavigateToUnavailableProductsWarning(
                        result.unavailableProducts
                    )
            }
        }
        is UnavailableProductsValidator.UnavailableProductsResult.Error -> {
            event.value = CheckoutViewModel.CheckoutEvent.Error(result.throwable)
        }
    }

    // Runs after whichever branch is taken, including the error branch.
    setLoading(false)
}
