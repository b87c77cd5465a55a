/*
 * Optional geometry holder, Parcelable and read from JSON by a generated Moshi adapter.
 */
package com.obdalio.services.checkout.storefinder.geoutils

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Results(
    val geometry: Geometry? = null
) : Parcelable
