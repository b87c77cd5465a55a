/*
 * Pairs an sku and name with one quantity and a list of quantity options, both using the nested
 * type. Both classes are Moshi-parsed and Parcelable.
 */
package com.obdalio.network.model

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ErrorProduct(
        val sku: String,
        val name: String,
        val quantity: QuantityUnit,
        val quantityOptions: List<ErrorProduct.QuantityUnit> = emptyList()
) : Parcelable {

    /**
     * Missing bounds default to a 0–99 range stepped by 1, with amount and default amount at 0.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class QuantityUnit(
            val unit: String,
            val amount: Int = 0,
            val minimumAmount: Int = 0,
            val defaultAmount: Int = 0,
            val maximumAmount: Int = 99,
            val amountStep: Int = 1
    ) : Parcelable
}
