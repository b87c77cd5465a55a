/*
 * Holds a surcharge's integer amount and currency code, parcelable and serializable with Moshi.
 */
package com.obdalio.services.order.dto

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize @JsonClass(generateAdapter = true)
data class OrderProductSurchargeValue(
    val amount: Int,
    val currency: String,
) : Parcelable
