/*
 * Groups a section title and a doodle image link with its entries; data defaults to empty.
 */
package com.obdalio.configuration.homepage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunicationItems(val title: String,
                                       val doodleImageURL: String,
                                       val data: List<CommunicationItem> = emptyList())
