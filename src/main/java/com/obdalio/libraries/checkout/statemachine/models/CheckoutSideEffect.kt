/*
 * Sealed set of checkout side effects, with Loading as its only member.
 */
package com.obdalio.libraries.checkout.statemachine.models

sealed class CheckoutSideEffect {
    object Loading: CheckoutSideEffect()
}
