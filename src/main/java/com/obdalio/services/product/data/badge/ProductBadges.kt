/*
 * Groups four optional badge images, one per named corner, for Moshi JSON reading and Parcelable
 * passing.
 */
package com.obdalio.services.product.data.badge

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ProductBadges(
  val rightTop: BadgeImage?,
  val rightBottom: BadgeImage?,
  val leftTop: BadgeImage?,
  val leftBottom: BadgeImage?
) : Parcelable
