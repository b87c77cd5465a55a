/*
 * Keys for the order fields that ModeAnalyticsTracker adds as event extras; each key's string is
 * exposed through BaseAnalyticsKey.value.
 */
package com.obdalio.shoppingmode.manager

import com.obdalio.base.firebase.BaseAnalyticsKey

enum class ModeEventKeys(override val value: String) : BaseAnalyticsKey {
    ORDER_ID("order_id"),
    TIMESLOT("order_timeslot"),
    DATE("order_date"),
    STORE("order_store"),
    DELIVERY_TYPE("delivery_type"),
    ITEM_LIST("item_list")
}
