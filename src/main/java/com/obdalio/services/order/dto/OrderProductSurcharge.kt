package com.obdalio.services.order.dto

import android.os.Parcelable
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.PriceInEuro
import com.obdalio.services.product.data.ProductSurcharge
import com.obdalio.services.product.data.ProductSurchargeType
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize @JsonClass(generateAdapter = true)
data class OrderProductSurcharge(
    val type: ProductSurchargeType,
    val value: OrderProductSurchargeValue,
) : Parcelable {
    /**
     * The Int amount is widened to Long and formatted without a currency symbol. The currency
     * travels separately in PriceInEuro.
     */
    fun mapToProductSurcharge() =
        ProductSurcharge(
            type = this.type,
            value = PriceInEuro(
                currency = this.value.currency,
                amount = Price(this.value.currency, this.value.amount.toLong()).formattedStringWithoutCurrencySymbol,
            )
        )
}
