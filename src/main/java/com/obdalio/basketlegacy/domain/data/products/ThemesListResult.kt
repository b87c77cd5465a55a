/*
 * Parcelable themes list where total defaults to 0 and themes to null.
 */
package com.obdalio.basketlegacy.domain.data.products

import android.os.Parcelable
import com.obdalio.base.data.InfoItem
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ThemesListResult(
        val total: Int = 0,
        val themes: InfoItem<List<Theme>>? = null
) : Parcelable
