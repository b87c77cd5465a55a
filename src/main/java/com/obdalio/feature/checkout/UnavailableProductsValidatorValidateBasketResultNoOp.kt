/*
 * Accepts a ValidateBasketResult and ignores it, acting as an empty result callback.
 */
package com.obdalio.feature.checkout

import com.obdalio.network.model.ValidateBasketResult

private object UnavailableProductsValidatorValidateBasketResultNoOp : (ValidateBasketResult) -> Unit  {

	override fun invoke(result: ValidateBasketResult) {
	}
}
