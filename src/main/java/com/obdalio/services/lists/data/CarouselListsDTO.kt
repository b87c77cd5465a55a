/*
 * JSON body holding SocialList items, defaulting to an empty list when absent.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselListsDTO(
    val items: List<SocialList> = emptyList()
)
