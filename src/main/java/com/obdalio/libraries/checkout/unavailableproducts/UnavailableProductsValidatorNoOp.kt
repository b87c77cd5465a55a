/*
 * Supplies a zero-argument callback whose invocation does nothing at all.
 */
package com.obdalio.libraries.checkout.unavailableproducts

internal object UnavailableProductsValidatorNoOp : () -> Unit {
    override fun invoke() {}
}
