/*
 * Models an error payload decoded from JSON by Moshi that can be written into a Parcel; every
 * field is optional and defaults to null, and structured details sit in data.
 */
package com.obdalio.network.client.error

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ResultError(
    val code: String? = null,
    val navigationTitle: String? = null,
    val title: String? = null,
    val message: String? = null,
    val buttonTitle: String? = null,
    val buttonUrl: String? = null,
    val url: String? = null,
    val masterEmail: String? = null,
    val data: ErrorData? = null
) : Parcelable
