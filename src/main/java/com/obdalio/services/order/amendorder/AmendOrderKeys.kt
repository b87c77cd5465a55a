/*
 * Parameter keys under which the Bundle extensions store location type, location subtype and
 * product name on analytics events.
 */
package com.obdalio.services.order.amendorder

import com.obdalio.base.firebase.AnalyticsKey

enum class AmendOrderKeys(
    override val value: String
) : AnalyticsKey {
    LOCATION_TYPE(
        value = "location_type"
    ),
    LOCATION_SUBTYPE(
        value = "location_subtype"
    ),
    PRODUCT_NAME(
        value = "product_name"
    )
}
