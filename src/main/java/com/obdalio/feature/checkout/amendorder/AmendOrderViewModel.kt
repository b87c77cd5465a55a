package com.obdalio.feature.checkout.amendorder

import com.obdalio.base.extensions.orFalse
import com.obdalio.services.basket.data.BasketItem
import com.obdalio.services.order.dto.OrderProduct
import com.obdalio.services.order.dto.ProductPriceLine
import com.obdalio.services.product.data.QuantityUnit
import kotlin.math.min

/**
 * Compares (id, amount) pairs regardless of order or repeats. An empty compare list always gives
 * true.
 */
internal fun List<OrderProduct>.containsAllProductsBasicDetails(
    compare: List<OrderProduct>,
) = mapBasicDetails().containsAll(compare.mapBasicDetails())

private fun List<OrderProduct>.mapBasicDetails() =
    map { Pair(it.product.id, it.quantity.amount) }

/**
 * Free-gift lines are dropped, and a null flag counts as not a gift.
 */
internal fun List<OrderProduct>.mapIds() = filter { it.triggeredByFreeGift != true }.map { it.product.id }

internal fun List<OrderProduct>.mapToListItem(
    productsPriceLines: List<ProductPriceLine>,
    updateQuantityAndRetrievePrices: (productId: String, amount: Int) -> Unit
) = map { orderProduct ->
        val productPriceLine = productsPriceLines.find { it.lineId == orderProduct.product.id }
        AmendOrderProductItemViewModel(
            orderProduct = orderProduct,
            productPriceLine = productPriceLine,
            updateQuantityAndRetrievePrices = {
                updateQuantityAndRetrievePrices(orderProduct.product.id, it)
            },
            isQuantityOverMax = orderProduct.isQuantityOverMax()
        )
    }

/**
 * Returns the first match, unlike findProductAndIndex, which keeps the last.
 */
internal fun List<Pair<OrderProduct, Boolean>>.findProduct(sku: String) = firstOrNull {
    it.getOrderProduct().product.id == sku
}?.getOrderProduct()

/**
 * return@forEachIndexed only skips to the next element, so with duplicate ids the last match wins.
 * Returns (null, -1) when nothing matches.
 */
internal fun List<Pair<OrderProduct, Boolean>>.findProductAndIndex(sku: String): Pair<OrderProduct?, Int> {
    var productFound: OrderProduct? = null
    var productIndex = -1
    forEachIndexed { index, it ->
        val product = it.getOrderProduct()
        if (product.product.id == sku) {
            productFound = product
            productIndex = index
            return@forEachIndexed
        }
    }
    return Pair(productFound, productIndex)
}

internal fun List<Pair<OrderProduct, Boolean>>.containsDeletedItems() = any { it.isDeleted() }

internal fun List<Pair<OrderProduct, Boolean>>.hasOrderableProducts() = any { !it.isDeleted() }

/**
 * Drops deleted, sample and free-gift lines. A null sample or gift flag counts as orderable.
 */
internal fun List<Pair<OrderProduct, Boolean>>.getOrderableProducts() =
    filter { !it.isDeleted() && it.getOrderProduct().sample != true && it.getOrderProduct().triggeredByFreeGift != true }
        .map { it.getOrderProduct() }

/**
 * Ignores deletion state and looks only at the sample and gift flags.
 */
internal fun List<OrderProduct>.orderHasOrderableProducts() = any { !it.sample.orFalse() && !it.triggeredByFreeGift.orFalse() }

internal fun Pair<OrderProduct, Boolean>.getOrderProduct() = first

internal fun Pair<OrderProduct, Boolean>.isDeleted() = second

private fun BasketItem.Product.getExistingQuantity(orderProductList: List<OrderProduct>): Int =
    orderProductList.find { it.product.id == localData.sku }?.quantity?.amount ?: 0

/**
 * Sums the basket amount and the amount already in the order, then clamps to the option range.
 * With a range of 1..10, 4 in the basket plus 8 in the order gives 10.
 */
private fun BasketItem.Product.getOrderProductAmount(orderProductList: List<OrderProduct>): Int =
    (localData.quantityAmount + getExistingQuantity(orderProductList))
        .coerceIn(
            minimumValue = localData.quantityOption.minimumValue,
            maximumValue = localData.quantityOption.maximumValue
        )

internal fun OrderProduct.isQuantityOverMax(): Boolean =
    quantity.amount > product.quantityOption.maximumAmount

/**
 * Uses only the basket amount, without adding quantities already in an order.
 */
internal fun List<BasketItem.Product>.toOrderProductList(): List<OrderProduct> =
    map {
        OrderProduct(
            product = it.asProductListItem(),
            quantity = QuantityUnit(
                quantityType = it.localData.quantityType.toString(),
                amount = it.localData.quantityAmount
            )
        )
    }

/**
 * Checks the unclamped sum with a strict >, so reaching the maximum exactly is not over.
 */
fun BasketItem.Product.isOverMaxQuantity(orderProductList: List<OrderProduct>): Boolean =
    localData.quantityAmount + getExistingQuantity(orderProductList) >
        localData.quantityOption.maximumValue

fun BasketItem.Product.toOrderProduct(orderProductList: List<OrderProduct>): OrderProduct =
    OrderProduct(
        product = asProductListItem(),
        quantity = QuantityUnit(
            quantityType = localData.quantityType.toString(),
            amount = getOrderProductAmount(orderProductList)
        )
    )

/**
 * Keeps at most 30 characters. A 45-character title becomes "- " followed by its first 30
 * characters, then " \n".
 */
fun generateExceededProductTitle(title: String) = String.format("- %s \n", title.substring(0, min(30, title.length)))
