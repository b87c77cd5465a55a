/*
 * Wraps a list of labels; parcelable, and read from JSON through Moshi.
 */
package com.obdalio.services.lists.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AllLabelsResult(val labels: List<Label>) : Parcelable
