/*
 * Sub-types within the checkout screen type. trackOpenEvent reports HD_SCREEN for home delivery
 * and PUP_SCREEN for any other fulfillment type.
 */
package com.obdalio.services.checkout.analytics

import com.obdalio.base.firebase.ScreenSubType

enum class CheckoutScreenSubType(override val value: String) : ScreenSubType {
    CHECKOUT("checkout"),
    HD_SCREEN("home-delivery"),
    PUP_SCREEN("pick-up"),
    BASKET("basket"),
    THANK_YOU("thankyou"),
}
