/*
 * Call-to-action title and action; both are required non-null strings.
 */
package com.obdalio.ads.streaem.remote.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cta(
    var title: String,
    var action: String
)
