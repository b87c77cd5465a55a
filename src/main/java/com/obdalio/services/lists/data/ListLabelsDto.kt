/*
 * Wraps the label entries read from JSON; items is required.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListLabelsDto(
    val items: List<ListLabelDto>)
