package com.obdalio.services.checkout.analytics

import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.EventCategory

/**
 * Typed name and action for checkout events. Action and category default to null.
 */
class CheckoutEventBasicData(
    name: CheckoutEventName, action: CheckoutEventAction? = null,
    category: EventCategory? = null
) : EventBasicData<CheckoutEventName, CheckoutEventAction>(
    name, action, category
)
