/*
 * Holds one page of social lists and a total count, both optional on input.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListsWithPaginationDTO(
    val items: List<SocialList> = emptyList(),
    val total: Int = 0
)
