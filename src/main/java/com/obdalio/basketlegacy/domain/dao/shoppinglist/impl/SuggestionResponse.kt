/*
 * Wraps the list of suggestions, and an absent list in the JSON reads as empty.
 */
package com.obdalio.basketlegacy.domain.dao.shoppinglist.impl

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestionResponse(
    val rankingListItems: List<Suggestion> = emptyList()
)
