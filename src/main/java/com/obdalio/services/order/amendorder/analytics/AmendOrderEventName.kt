/*
 * Amend-order analytics event names with snake_case values; replacing an unavailable product is
 * reported as purchase_mutation.
 */
package com.obdalio.services.order.amendorder.analytics

import com.obdalio.base.firebase.BaseEventName

enum class AmendOrderEventName(override val value: String) : BaseEventName {
    REMOVE_QUANTITY("remove_quantity"),
    ADD_QUANTITY("add_quantity"),
    REPLACE_UNAVAILABLE_PRODUCT("purchase_mutation")
}
