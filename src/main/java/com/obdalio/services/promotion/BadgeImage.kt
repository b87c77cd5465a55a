/*
 * A badge image with one main string, parcelable through Parcelize and read from JSON through a
 * Moshi-generated adapter.
 */
package com.obdalio.services.promotion

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BadgeImage(
    val main: String
) : Parcelable
