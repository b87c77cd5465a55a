/*
 * Returns a copy of basket tracking info with the alternatives location set and
 * assistance_product_id merged into extraParams. list_id and list_name are added only when
 * non-null, and on the right of the plus they override existing keys of the same name.
 */
@file:JvmName("AlternativesFragmentKt")

package com.obdalio.search.alternatives

import com.obdalio.services.basket.BasketTrackingHelper

fun BasketTrackingHelper.BasketProductTrackingInfo.addAlternativesInfo(
    assistanceProductId: String,
    listId: String? = null,
    listName: String? = null
) = copy(
    locationSubtype = "product detail",
    locationType = "alternatives",
    extraParams = this.extraParams + buildMap {
        put("assistance_product_id", assistanceProductId)
        listId?.let { put("list_id", it) }
        listName?.let { put("list_name", it) }
    }
)
