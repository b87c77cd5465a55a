/*
 * Holds a titled page of social lists with its total count.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotedListsDTO(
        val title: String,
        val total: Int,
        val items: List<SocialList>
)
