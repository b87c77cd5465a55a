/*
 * Defines the contract between checkout and the age-check flow. A caller starts the flow with an
 * optional basket result, and the flow reports its outcome through one of four notify methods.
 * Each notify method matches one AgeCheckerFlowResult case, which observers read from result.
 */
package com.obdalio.feature.checkout.agechecker

import android.content.Context
import com.obdalio.base.core.LiveEvent
import com.obdalio.network.model.RestrictedProduct
import com.obdalio.network.model.ValidateBasketResult

interface AgeCheckerFlowCoordinator {

	val result: LiveEvent<AgeCheckerFlowResult>

	fun startAgeCheckerFlow(context: Context, validateBasketResult: ValidateBasketResult? = null)

	fun notifyNotRestricted()

	fun notifyDateOfBirthUpdated()

	fun notifyRestrictedProductsRemoved(restrictedProducts: List<RestrictedProduct>)

	fun notifyCancelledProcess(restrictedProducts: List<RestrictedProduct>? = null)

	sealed class AgeCheckerFlowResult {
		object NotRestricted : AgeCheckerFlowResult()
		object DateOfBirthUpdated : AgeCheckerFlowResult()
		data class RestrictedProductsRemoved(val restrictedProducts: List<RestrictedProduct>) : AgeCheckerFlowResult()
		// The list is nullable, which matches the null default of notifyCancelledProcess.
		data class Cancelled(val restrictedProducts: List<RestrictedProduct>?) : AgeCheckerFlowResult()
	}
}
