/*
 * Parameter keys for amend-order analytics bundles, each mapping to the snake_case string used as
 * a bundle key. The quantity-change info builder in this package writes fourteen of them, such as
 * ID, QUANTITY and STICKERS. The rest name fields for mutations, timeslots, delivery, customer
 * type, store and messages. Changing a value changes the key in every event that uses it.
 */
package com.obdalio.services.order.amendorder.analytics

import com.obdalio.base.firebase.BaseAnalyticsKey

enum class AmendOrderKeys(override val value: String) : BaseAnalyticsKey {
    LOCATION_TYPE("location_type"),
    LOCATION_SUBTYPE("location_subtype"),
    PRODUCT_NAME("product_name"),
    ASSISTANCE_PRODUCT_ID("assistance_product_id"),
    ASSISTANCE_PRODUCT_NAME("assistance_product_name"),
    AVAILABILITY_STATUS("availability_status"),
    BRAND("brand"),
    COUPON("coupon"),
    CUSTOMER_TYPE("customer_type"),
    DELIVERY_TYPE("delivery_type"),
    ID("id"),
    IS_AVAILABLE("is_available"),
    IS_BUNDLE("is_bundle"),
    MUTATED_REVENUE("mutated_revenue"),
    MUTATION_COUNT("mutation_count"),
    ORIGINAL_PRICE("original_price"),
    POSITION("position"),
    PREVIOUS_QUANTITY("previous_quantity"),
    PROMO_ID("promo_id"),
    QUANTITY("quantity"),
    QUANTITY_STEP("quantity_step"),
    STICKERS("stickers"),
    STORE_ID("store_id"),
    TIMESLOT("timeslot"),
    TIMESLOT_DAY_INDEX("timeslot_day_index"),
    TIMESLOT_HOUR_INDEX("timeslot_hour_index"),
    MESSAGE_TEXT("message_text"),
    MESSAGE_TITLE("message_title"),
    MESSAGE_TYPE("message_type")
}
