/*
 * Holds social lists and defaults to empty when none are given.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartListsDTO(
        val items: List<SocialList> = emptyList()
)
