/*
 * Holds three Long values, read from JSON by a generated Moshi adapter and passable in Android
 * bundles as a Parcelable; a missing field reads as 0.
 */
package com.obdalio.network.model

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AmendOrderErrorData(
        val cutOffDateTime: Long = 0,
        val startDateTime: Long = 0,
        val endDateTime: Long = 0
) : Parcelable
