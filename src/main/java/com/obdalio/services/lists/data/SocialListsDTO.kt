/*
 * JSON holder for social lists, defaulting to an empty list.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialListsDTO(
        val lists: List<SocialList> = emptyList()
)
