package com.obdalio.promotions.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Contains all information about a period that is described by an identifier, name and date range.
 *
 * @param id A unique identifier of this period.
 * @param title A title that describes this period of time.
 * @param shortTitle A short title that describes this period of time.
 * @param heading An optional description of this period of time.
 * @param start The start [Date] of this period.
 * @param end The end [Date] of this period.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class PromotionTabPeriod(
    val id: String,
    val title: String,
    val shortTitle: String,
    val heading: String? = null,
    val start: Date,
    val end: Date
) : Parcelable
