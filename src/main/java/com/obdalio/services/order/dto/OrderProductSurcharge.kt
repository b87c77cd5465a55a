package com.obdalio.services.order.dto

import android.os.Parcelable
import com.obdalio.services.product.data.PriceInEuro
import com.obdalio.services.product.data.ProductSurcharge
import com.obdalio.services.product.data.ProductSurchargeType
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize @JsonClass(generateAdapter = true)
data class OrderProductSurcharge(
    val type: ProductSurchargeType,
    val value: OrderProductSurchargeValue,
) : Parcelable {
    /**
     * The amount in cents becomes the euro string PriceInEuro holds, with a decimal point (10 gives
     * "0.10"). The currency travels separately in PriceInEuro.
     */
    fun mapToProductSurcharge() =
        ProductSurcharge(
            type = this.type,
            value = PriceInEuro(
                currency = this.value.currency,
                amount = BigDecimal.valueOf(this.value.amount.toLong(), 2).toPlainString(),
            )
        )
}
