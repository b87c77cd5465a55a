/*
 * JSON body with one required boolean result, read and written through Moshi.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContainsSkuDTO(val result: Boolean)
