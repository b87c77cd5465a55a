package com.obdalio.configuration.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * This is a plain class, so equality is by reference and no copy or equals is generated.
 */
@Parcelize
@JsonClass(generateAdapter = true)
class RatingApp(
    val feedbackEmailAddress: String?,
) : Parcelable
