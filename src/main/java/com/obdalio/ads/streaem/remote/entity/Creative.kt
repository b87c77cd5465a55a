/*
 * Ad creative data read from JSON: cta and styling are required, and every other field may be
 * null.
 */
package com.obdalio.ads.streaem.remote.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Creative(
    var cta: Cta,
    var styling: Styling,
    var headline: String?,
    var subline: String?,
    var destinationURL: String?,
    var productId: Int?,
    var advertiserName: String?
)
