/*
 * Lists checkout screen types, and each constant carries its analytics string value.
 */
package com.obdalio.services.checkout.analytics

import com.obdalio.base.firebase.ScreenType

enum class CheckoutScreenType(override val value: String) : ScreenType {
    CHECKOUT("checkout")
}
