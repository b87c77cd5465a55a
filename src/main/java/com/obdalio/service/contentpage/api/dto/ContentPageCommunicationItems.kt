/*
 * Content block of communication rows with a title and a doodle image URL. Its TYPE string equals
 * the "communicationitems" key that the polymorphic adapter reads.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentPageCommunicationItems(
    val title: String,
    val doodleImageURL: String,
    val data: List<ContentPageRowLink> = emptyList()
) : ContentPageObject {

    companion object {
        const val TYPE = "communicationitems"
    }
}
