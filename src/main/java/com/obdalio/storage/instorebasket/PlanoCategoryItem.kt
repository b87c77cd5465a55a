/*
 * Parcelable item in the in-store basket, where type holds strings such as "note" or "product",
 * and both titles default to null.
 */
package com.obdalio.storage.instorebasket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlanoCategoryItem(
    val identifier: String,
    val type: String,
    val position: Int,
    val planoCategoryTitle: String? = null,
    val categoryTitle: String? = null,
    val coordinate: PlanoCategoryCoordinate
) : Parcelable
