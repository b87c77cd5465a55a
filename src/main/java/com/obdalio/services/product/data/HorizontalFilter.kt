/*
 * A titled filter whose filters value is one string, with a Moshi adapter.
 */
package com.obdalio.services.product.data

import com.obdalio.uicomponent.filter.Filter
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HorizontalFilter(override val title: String, override val filters: String) :
    Filter<String>
