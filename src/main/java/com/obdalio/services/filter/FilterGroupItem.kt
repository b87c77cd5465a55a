/*
 * A parcelable group of filter items that maps to JSON; type is its only field without a default,
 * and it is written as "group" or "quickfilter".
 */
package com.obdalio.services.filter

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FilterGroupItem(
  val id: String? = null,
  val title: String? = null,
  val type: FilterGroupType,
  val items: List<FilterItem> = emptyList(),
) : Parcelable {
  enum class FilterGroupType {
    @Json(name = "group")
    GROUP,

    @Json(name = "quickfilter")
    QUICKFILTER,
  }
}
