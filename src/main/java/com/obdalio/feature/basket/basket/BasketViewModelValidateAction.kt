/*
 * When invoked, hands the stored basket call to action and the validation result's user profile to
 * the view model's checkout processing.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.feature.basket.cta.BasketCta
import com.obdalio.libraries.checkout.checks.PreCheckoutValidationResult

internal class BasketViewModelValidateAction(
    private val viewModel: BasketViewModel,
    private val basketCta: BasketCta,
    private val result: PreCheckoutValidationResult
) : Function0<Unit> {
    override fun invoke() = viewModel.processCheckoutActions(
        basketCta,
        (result as PreCheckoutValidationResult.CompleteProfile).userProfile
    )
}
