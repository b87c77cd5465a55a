/*
 * Fixed parameter values paired with Keys: quantity types, the remove action and order-detail
 * locations.
 */
package com.obdalio.feature.checkout

internal object Values {
    const val UNIT = "unit"
    const val WEIGHT = "weight"

    const val REMOVE = "remove"

    const val LOCATION_SUBTYPE_AMEND_ORDER = "amend order"
    const val LOCATION_TYPE_ORDER_DETAIL = "order detail"
}
