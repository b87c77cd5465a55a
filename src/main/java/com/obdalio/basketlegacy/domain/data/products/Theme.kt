/*
 * Parcelable product theme: id and item count are always set, while name, subtitle and image may
 * be null.
 */
package com.obdalio.basketlegacy.domain.data.products

import android.os.Parcelable
import com.obdalio.base.data.ImageInfo
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Theme(
    val id: String,
    val name: String?,
    val subtitle: String?,
    val numberOfItems: Int,
    val imageInfo: ImageInfo?
) : Parcelable
