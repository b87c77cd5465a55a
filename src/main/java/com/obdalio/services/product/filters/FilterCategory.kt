/*
 * Parcelable model with a Moshi adapter for a filter category: a type, an optional title and its
 * filter items.
 */
package com.obdalio.services.product.filters

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FilterCategory(
    val type: String,
    val title: String?,
    val items: List<FilterItem>
) : Parcelable
