package com.obdalio.services.product.filters

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The filter categories of a product list result; data must be present, an empty list is
 * accepted.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class FilterResults(
    val data: List<FilterCategory>
) : Parcelable
