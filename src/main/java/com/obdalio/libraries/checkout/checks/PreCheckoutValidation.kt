/*
 * Base link of a validation chain in which each subclass may hand off to a successor.
 */
package com.obdalio.libraries.checkout.checks

abstract class PreCheckoutValidation {
    private var next: PreCheckoutValidation? = null

    fun setNext(preCheckoutValidation: PreCheckoutValidation): PreCheckoutValidation {
        next = preCheckoutValidation
        return preCheckoutValidation
    }

    abstract suspend fun isValid(): PreCheckoutValidationResult

    /**
     * Null when no successor is set.
     */
    protected suspend fun validateNext(): PreCheckoutValidationResult? = next?.isValid()
}
