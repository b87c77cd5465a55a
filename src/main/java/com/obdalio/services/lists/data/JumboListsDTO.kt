package com.obdalio.services.lists.data

import com.squareup.moshi.JsonClass

/**
 * Holds a response's social lists; items defaults to empty.
 */
@JsonClass(generateAdapter = true)
data class JumboListsDTO(
    val items: List<SocialList> = listOf()
)
