/*
 * JSON body carrying a required list of label strings for Moshi.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditLabelsListDTO(val labels: List<String>)
