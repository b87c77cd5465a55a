/*
 * Wraps a given zero-argument action, and each invocation runs that action once.
 */
package com.obdalio.libraries.checkout.unavailableproducts

class UnavailableProductsValidatorValidateOrderDetailsRetry(private val retryAction: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        retryAction()
    }

}
