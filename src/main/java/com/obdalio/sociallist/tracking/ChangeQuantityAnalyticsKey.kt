/*
 * Analytics parameter keys used by the change-quantity Bundle helpers, each constant mapping to
 * the snake_case key string sent with the event.
 */
package com.obdalio.sociallist.tracking

import com.obdalio.base.firebase.BaseAnalyticsKey

enum class ChangeQuantityAnalyticsKey(override val value: String) : BaseAnalyticsKey {
    QUANTITY("quantity"),
    PREVIOUS_QUANTITY("previous_quantity"),
    QUANTITY_TYPE("quantity_type"),
    PRODUCT_NAME("product_name"),
    LOCATION_TYPE("location_type"),
    LOCATION_SUB_TYPE("location_subtype")
}
