/*
 * Narrows EventBasicData to checkout events, where action and category default to null.
 */
package com.obdalio.services.checkout.analytics

import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.BaseEventCategory

class CheckoutEventBasicData(
    name: CheckoutEventName, action: CheckoutEventAction? = null,
    category: BaseEventCategory? = null
) : EventBasicData(
    name, action, category
)
