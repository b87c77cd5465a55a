/*
 * Parcelable flag whose JSON key enabled maps to the isEnabled property.
 */
package com.obdalio.configuration.data

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class NoShippingFeeConf(
    @Json(name = "enabled") val isEnabled: Boolean,
) : Parcelable
