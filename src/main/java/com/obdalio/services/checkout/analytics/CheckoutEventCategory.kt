/*
 * Checkout-specific event categories that sit alongside shared ones such as
 * BaseEventCategory.Values.ECOMMERCE.
 */
package com.obdalio.services.checkout.analytics

import com.obdalio.base.firebase.BaseEventCategory

enum class CheckoutEventCategory(override val value: String) : BaseEventCategory {
    STORES("stores"),
    PUSH_NOTIFICATIONS("push"),
    FEEDBACK("feedback")
}
