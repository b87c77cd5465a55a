/*
 * Carries one ordered product with its unit, amount and free-gift flag as a Parcelable.
 */
package com.obdalio.libraries.checkout.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderProductData(
    val id: String,
    val unit: String,
    val amount: Int,
    val isFreeGift: Boolean,
) : Parcelable
