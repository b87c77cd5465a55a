/*
 * Carries the five required strings of one homepage inspiration header.
 */
package com.obdalio.configuration.homepage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InspirationHeader(
        val type: String,
        val title: String,
        val titleElement: String,
        val imageURL: String,
        val buttonURL: String
)
