package com.obdalio.services.checkout.storefinder.geoutils

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Geometry object holding a [Location].
 *
 * @param location Location of this geometry.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Geometry(
    val location: Location? = null
) : Parcelable
