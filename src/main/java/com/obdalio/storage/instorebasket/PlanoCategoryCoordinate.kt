/*
 * Parcelable x/y pair carried inside a PlanoCategoryItem.
 */
package com.obdalio.storage.instorebasket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlanoCategoryCoordinate(val x: Double, val y: Double) : Parcelable
