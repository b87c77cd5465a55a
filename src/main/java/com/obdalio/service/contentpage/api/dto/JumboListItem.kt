/*
 * Holds required text, with link defaulting to empty and style to PRIMARY.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JumboListItem(
    val text: String,
    val link: String = "",
    val style: LinkStyle = LinkStyle.PRIMARY,
)
