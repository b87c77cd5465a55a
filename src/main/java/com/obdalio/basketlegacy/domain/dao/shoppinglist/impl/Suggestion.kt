/*
 * Holds one id and its ranking, and a ranking missing from the JSON defaults to -1.
 */
package com.obdalio.basketlegacy.domain.dao.shoppinglist.impl

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Suggestion(
    val id: String,
    val ranking: Int = -1
)
