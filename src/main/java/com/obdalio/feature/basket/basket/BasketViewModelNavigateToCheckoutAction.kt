package com.obdalio.feature.basket.basket

import com.obdalio.feature.basket.cta.BasketCta

internal class BasketViewModelNavigateToCheckoutAction(
    private val viewModel: BasketViewModel,
    private val basketCta: BasketCta
) : () -> Unit {
    // Proceeds only when at least one available product remains in the basket.
    override fun invoke() {
        // A null product list or null availability counts as unavailable, so an empty basket never
        // validates.
        if (viewModel.basketRepository.currentProducts?.any { it.remoteData?.availability?.isAvailable == true } == true) {
            viewModel.validate(basketCta)
        }
    }
}
