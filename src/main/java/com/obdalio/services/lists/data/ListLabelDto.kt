/*
 * A list label from JSON: a required title and an optional image.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListLabelDto(val title: String, val image: String?)
