/*
 * Implements the coordinator as a Koin component. Starting the flow is handed to the injected
 * CheckoutNavigation. Each notify method posts the matching AgeCheckerFlowResult on the single
 * result event.
 */
package com.obdalio.feature.checkout.agechecker

import android.content.Context
import com.obdalio.base.core.LiveEvent
import com.obdalio.feature.checkout.CheckoutNavigation
import com.obdalio.network.model.RestrictedProduct
import com.obdalio.network.model.ValidateBasketResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AgeCheckerFlowCoordinatorImpl : AgeCheckerFlowCoordinator, KoinComponent {

	/**
	 * All notify methods share this one event, and whoever launched the flow observes it for the
	 * outcome.
	 */
	override val result : LiveEvent<AgeCheckerFlowCoordinator.AgeCheckerFlowResult> = LiveEvent()

	/**
	 * Resolved lazily from Koin on first use, so CheckoutNavigation must be registered before
	 * startAgeCheckerFlow runs.
	 */
	private val checkoutNavigation : CheckoutNavigation by inject()

	override fun startAgeCheckerFlow(context: Context, validateBasketResult: ValidateBasketResult?) {
		checkoutNavigation.navigateToAgeChecker(context, validateBasketResult)
	}

	override fun notifyNotRestricted() {
		result.postValue(AgeCheckerFlowCoordinator.AgeCheckerFlowResult.NotRestricted)
	}

	override fun notifyDateOfBirthUpdated() {
		result.postValue(AgeCheckerFlowCoordinator.AgeCheckerFlowResult.DateOfBirthUpdated)
	}

	override fun notifyRestrictedProductsRemoved(restrictedProducts: List<RestrictedProduct>) {
		result.postValue(AgeCheckerFlowCoordinator.AgeCheckerFlowResult.RestrictedProductsRemoved(restrictedProducts))
	}

	/**
	 * A null list is passed through unchanged inside Cancelled.
	 */
	override fun notifyCancelledProcess(restrictedProducts: List<RestrictedProduct>?) {
		result.postValue(AgeCheckerFlowCoordinator.AgeCheckerFlowResult.Cancelled(restrictedProducts))
	}
}
