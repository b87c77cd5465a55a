/*
 * Lists the analytics parameter keys used by basket events. Each constant exposes its string
 * through value for the shared analytics key type.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.base.firebase.BaseAnalyticsKey

enum class BasketAnalyticsKey (override val value: String) : BaseAnalyticsKey {
    CHECKBOX("checkbox"),
    REMOVE_ACTION("remove_action"),
    MESSAGE_TITLE("message_title"),
    MESSAGE_SUBTITLE("message_subtitle"),
    MESSAGE_TYPE("message_type"),
    ORDER_ID("order_id"),
    ORDER_TIMESLOT("order_timeslot"),
    ORDER_DATE("order_date"),
    ORDER_STORE("order_store"),
    DELIVERY_TYPE("delivery_type"),
    SHOPPING_BASKET("boodschappenlijst"),
}
