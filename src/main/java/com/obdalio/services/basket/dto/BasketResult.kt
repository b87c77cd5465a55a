/*
 * Holds a basket response read from JSON and turns it into three shapes: local storage items,
 * per-product remote info and a summary Basket. Products and vague terms each map to their own
 * LocalBasketItem variant. Missing text fields become "" and a missing quantity unit falls back to
 * pieces, so downstream code never sees null for these. The mappers only read the lists and never
 * change them.
 */
package com.obdalio.services.basket.dto

import com.obdalio.services.basket.data.Basket
import com.obdalio.services.basket.data.RemoteProductInfo
import com.obdalio.services.product.data.QuantityUnit
import com.obdalio.services.product.data.orAvailable
import com.obdalio.services.product.models.QuantityOption
import com.obdalio.services.product.models.QuantityType
import com.obdalio.storage.basket.LocalBasketItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketResult(
    val id: String? = null,
    val version: String? = null,
    val prices: PricesBasket = PricesBasket.DEFAULT,
    val products: MutableList<BasketProduct> = ArrayList(),
    val items: MutableList<BasketProduct> = ArrayList(),
    val vagueTerms: MutableList<BasketVagueTerm> = ArrayList(),
    val movMessage: String? = null
) {

    /**
     * Product entries always come before vague-term entries; if both lists are empty, the result
     * is empty.
     */
    fun extractBasketItems(): List<LocalBasketItem> = extractLocalBasketProducts() + extractLocalBasketVagueTerms()

    fun extractRemoteProductInfo(): List<RemoteProductInfo> = products.map { mapRemoteProductInfo(it) }

    private fun extractLocalBasketProducts(): List<LocalBasketItem> = products.map { mapLocalBasketProduct(it) }

    private fun extractLocalBasketVagueTerms(): List<LocalBasketItem> = vagueTerms.map { mapLocalBasketVagueTerm(it) }

    /**
     * count counts only products judged available. For example, three products where one has an
     * availability saying unavailable give a count of 2.
     */
    fun mapToBasket(): Basket {
        return Basket(
            totalPrice = prices.total,
            movMessage = movMessage,
            count = products.count {
                var availability = it.details.availability

                // Null availability means its available.
                availability == null || availability.isAvailable
            },
        )
    }

    /**
     * With no quantityUnit, quantityType falls back to the pieces unit string and quantityOption
     * falls back to QuantityOption.DEFAULT. A null image list or an empty primaryImage list gives
     * a null primaryImageUrl.
     */
    private fun mapLocalBasketProduct(basketProduct: BasketProduct): LocalBasketItem = LocalBasketItem.Product(
        uuid = basketProduct.id,
        sku = basketProduct.sku ?: "",
        title = basketProduct.details.title ?: "",
        quantityDescription = basketProduct.details.quantity,
        topLevelCategory = basketProduct.details.topLevelCategory,
        primaryImageUrl = basketProduct.details.imageInfo?.primaryImage?.firstOrNull()?.url,
        quantityType = QuantityType.fromString(basketProduct.quantityUnit?.unit ?: QuantityUnit.PIECES.unit),
        quantityAmount = basketProduct.quantity,
        quantityOption = basketProduct.quantityUnit?.run {
            // Step size and the minimum and maximum amounts are copied as-is from the product's
            // quantity unit.
            QuantityOption(
                type = QuantityType.fromString(this.unit),
                stepSize = this.amountStep,
                minimumValue = this.minimumAmount,
                maximumValue = this.maximumAmount
            )
        } ?: QuantityOption.DEFAULT,
        surcharges = basketProduct.totalItemSurcharges.map { it.mapToProductSurcharge() }
    )

    private fun mapLocalBasketVagueTerm(basketVagueTerm: BasketVagueTerm): LocalBasketItem = LocalBasketItem.VagueTerm(
        uuid = basketVagueTerm.id,
        title = basketVagueTerm.term ?: ""
    )

    /**
     * Uses the same pieces fallback for a missing quantity unit as mapLocalBasketProduct, so local
     * items and remote info agree on the unit.
     */
    private fun mapRemoteProductInfo(basketProduct: BasketProduct): RemoteProductInfo = RemoteProductInfo(
        sku = basketProduct.sku ?: "",
        prices = basketProduct.calculatedPrices,
        availability = basketProduct.details.availability.orAvailable(),
        quantity = basketProduct.quantityUnit ?: QuantityUnit.PIECES
    )
}
