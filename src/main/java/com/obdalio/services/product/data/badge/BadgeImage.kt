/*
 * Holds one badge's nullable image string, read from JSON by Moshi and passed between components
 * as a Parcelable.
 */
package com.obdalio.services.product.data.badge

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class BadgeImage(
    @Json(name = "image")
    val image: String?
) : Parcelable
