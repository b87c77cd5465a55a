/*
 * Names the Bundle keys that ProductTrackingInfo.addToBundle writes. AVAILABLE is a value, not a
 * key: it is stored under availability_status when a product is available.
 */
package com.obdalio.services.product.analytics

object Keys {
    const val PRICE = "price"
    const val LOCATION_STATE = "location_state"
    const val POSITION = "position"
    const val BRAND = "brand"
    const val LOCATION_TYPE = "location_type"
    const val LOCATION_SUBTYPE = "location_subtype"
    const val TAGS = "tags"
    const val BADGES = "badges"
    const val IS_BUNDLE = "is_bundle"
    const val BUNDLE_ID = "bundle_id"
    const val BUNDLE_NAME = "bundle_name"
    const val STICKERS = "stickers"
    const val IS_AVAILABLE = "is_available"
    const val AVAILABILITY_STATUS = "availability_status"
    const val ORIGINAL_PRICE = "original_price"
    const val AVAILABLE = "AVAILABLE"
}
