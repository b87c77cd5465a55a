/*
 * Holds a jumbo list: an icon type string, a ListType value and its JumboListItem entries.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentPageJumboList(
    val iconType: String,
    val listType: ListType,
    val listItems: List<JumboListItem>
) : ContentPageObject {
    companion object {
        const val TYPE = "jumbolist"
    }
}
