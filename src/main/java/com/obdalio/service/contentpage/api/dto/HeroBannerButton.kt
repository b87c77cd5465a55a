/*
 * Pairs a required link with a required label for Moshi JSON mapping.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeroBannerButton(
    val link: String,
    val label: String,
)
