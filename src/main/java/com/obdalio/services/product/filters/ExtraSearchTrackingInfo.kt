/*
 * Parcelable holder of suggestion-search tracking values, defaulting to false, an empty term and
 * -1 for count and index.
 */
package com.obdalio.services.product.filters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExtraSearchTrackingInfo(
    val isSuggestionSearch: Boolean = false,
    val suggestionSearchTerm: String = "",
    val suggestionCount: Int = -1,
    val suggestionIndex: Int = -1,
) : Parcelable
