/*
 * Names every parameter that checkout analytics bundles can carry. Each constant exposes, through
 * BaseAnalyticsKey.value, the exact string that the helper extensions and withAnalyticsExtra use
 * as the Bundle key.
 */
package com.obdalio.services.checkout.analytics

import com.obdalio.base.firebase.BaseAnalyticsKey

enum class CheckoutAnalyticsKey(override val value: String) : BaseAnalyticsKey {
    ENTRY_SOURCE("entry_source"),
    CHECKOUT_STEP_KEY("checkout_step"),
    AVAILABILITY("availability"),
    CHECKOUT_OPTION("checkout_option"),
    STORE_NAME("store_name"),
    DAY("day"),
    DAY_TIME("day_time"),
    /**
     * This value is camelCase while the others are snake_case, and consumers must match this exact
     * spelling.
     */
    FULFILMENT_TYPE("fulfilmentType"),
    STORE_ID("store_id"),
    AUTOFILL("autofill"),
    PREVIOUS_TIMESLOT("previous_timeslot"),
    /**
     * The DAY1 keys describe time slots on the first day and the TOTAL keys describe all days,
     * each as an availability flag, a count and a list of unavailable slots.
     */
    TIME_SLOT_DAY1_AVAILABLE("timeslot_day1_available"),
    TIME_SLOT_DAY1_COUNT("timeslot_day1_count"),
    TIME_SLOT_DAY1_DATE("timeslot_day1_date"),
    TIME_SLOT_DAY1_UNAV_LIST("timeslot_day1_unav_list"),
    TIME_SLOT_TOTAL_AVAILABLE("timeslot_total_available"),
    TIME_SLOT_TOTAL_COUNT("timeslot_total_count"),
    TIME_SLOT_TOTAL_UNAV_LIST("timeslot_total_unav_list"),
    SETTINGS_NOTIFICATIONS_ENABLED("settings_notifications_enabled"),
    JUMBO_NOTIFICATIONS_ENABLED("jumbo_notifications_enabled"),
    ITEMS("items"),
    IS_AVAILABLE("is_available"),
    ORIGINAL_PRICE("original_price"),
    POSITION("position"),
    QUANTITY_TYPE("quantity_type"),
    STICKERS("stickers"),
    TAGS("tags"),
    /**
     * The wire name is "coupon", which is a different key from COUPONS, whose value is "coupons".
     */
    SERVICE_CODE("coupon"),
    TRANSACTION_ID("transaction_id"),
    AFFILIATION("affiliation"),
    TAX("tax"),
    SHIPPING("shipping"),
    DISCOUNT("discount"),
    CURRENCY("currency"),
    ORDER_TYPE("order_type"),
    COUPONS("coupons"),
    ID("id"),
    REVENUE("revenue"),
    VALUE("value")
}
