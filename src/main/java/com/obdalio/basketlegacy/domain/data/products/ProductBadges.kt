/*
 * Holds four nullable BadgeImage slots and is Parcelable through @Parcelize.
 */
package com.obdalio.basketlegacy.domain.data.products

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductBadges(val rightTop: BadgeImage?, val rightBottom:
BadgeImage?, val leftTop: BadgeImage?, val leftBottom: BadgeImage?): Parcelable
