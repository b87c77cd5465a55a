/*
 * Holds two optional strings, each null unless the JSON supplies one.
 */
package com.obdalio.ads.streaem.remote.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Alignment(
    var textElements: String? = null,
    val packshot: String? = null,
)
