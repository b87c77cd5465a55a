/*
 * Parcelable, non-data class holding a nullable feedback email address.
 */
package com.obdalio.configuration.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RatingApp(
    val feedbackEmailAddress: String?,
) : Parcelable
