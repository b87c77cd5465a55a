/*
 * JSON body carrying a single required isPublic flag, read through Moshi.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditPublicListDTO(val isPublic: Boolean)
