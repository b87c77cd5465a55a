/*
 * Parcelable location data that defaults ATB type and subtype to "search" and has no extra
 * parameters.
 */
package com.obdalio.search.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchATBLocation(
        val atbType: String = "search",
        val atbSubType: String = "search",
        val extraParams: Map<String, String> = emptyMap()
) : Parcelable
