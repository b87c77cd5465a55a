/*
 * Parcelable banner with nullable title and subtitle; JSON key enabled maps to isEnabled.
 */
package com.obdalio.configuration.data

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThemesBanner(
    @Json(name = "enabled") val isEnabled: Boolean,
    val title: String?,
    val subtitle: String?,
) : Parcelable
