/*
 * Holds three optional strings, each null when absent from the JSON.
 */
package com.obdalio.ads.streaem.remote.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BackgroundImage(
    var url: String? = null,
    var type: String? = null,
    var contentType: String? = null,
)
