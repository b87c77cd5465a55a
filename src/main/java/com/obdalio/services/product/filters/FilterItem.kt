/*
 * Parcelable filter entry with a Moshi adapter, holding an id, a title, a count and a category
 * flag.
 */
package com.obdalio.services.product.filters

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FilterItem(val id: String, val title: String, val count: Int, val isCategory: Boolean): Parcelable
