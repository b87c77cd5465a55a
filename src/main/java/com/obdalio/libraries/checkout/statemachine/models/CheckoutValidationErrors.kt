/*
 * Names the two checkout validation failures, LOGGED_IN and PROFILE_COMPLETENESS.
 */
package com.obdalio.libraries.checkout.statemachine.models

enum class CheckoutValidationErrors {
    LOGGED_IN,
    PROFILE_COMPLETENESS
}
