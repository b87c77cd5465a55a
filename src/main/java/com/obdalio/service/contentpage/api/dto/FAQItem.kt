/*
 * Carries a title, a text and an open flag, all non-null with no defaults.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FAQItem(
    val title: String,
    val text: String,
    val open: Boolean
)
