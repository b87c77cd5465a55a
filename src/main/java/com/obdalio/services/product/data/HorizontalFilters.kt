/*
 * Wraps a list of horizontal filters, which is empty when the data key is absent.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HorizontalFilters(val data: List<HorizontalFilter> = emptyList())
