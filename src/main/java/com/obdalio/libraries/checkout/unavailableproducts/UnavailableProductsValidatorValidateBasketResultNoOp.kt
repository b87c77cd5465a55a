/*
 * Supplies a callback that accepts a ValidateBasketResult and discards it, doing nothing.
 */
package com.obdalio.libraries.checkout.unavailableproducts

import com.obdalio.network.model.ValidateBasketResult

internal object UnavailableProductsValidatorValidateBasketResultNoOp : (ValidateBasketResult) -> Unit {
    override fun invoke(result: ValidateBasketResult) {}
}
