/*
 * Wraps the list of ad entries; a missing data key yields an empty list.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeavableAds(
    val data: List<WeavableAd> = emptyList(),
)
