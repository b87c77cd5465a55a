/*
 * Wraps the suggested lists read from JSON; the list defaults to empty.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedLists(val data: List<SuggestedList> = emptyList())
