/*
 * Wraps a list of label strings read from a JSON object.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleListLabelDto(val labels: List<String>)
