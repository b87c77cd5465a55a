package com.obdalio.configuration.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * tag defaults to null, so callers may construct this without arguments.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class NotYetOrderedConfiguration(
    val tag: String? = null,
) : Parcelable
