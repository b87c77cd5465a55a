/*
 * One ad entry parsed from JSON, in which only the type may be absent.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeavableAd(
    val position: Int,
    val type: String? = null,
    val adUnitIdAndroid: String,
)
