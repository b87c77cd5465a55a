/*
 * Converts between legacy shopping-list items and the local basket and order storage models, and
 * changes the quantity of stored basket products. Going to storage reuses the product's own
 * converter and then replaces the sku with the list item's productId. Going back rebuilds a
 * product list item from the stored fields only.
 */
package com.obdalio.services.basket.legacy

import com.obdalio.basketlegacy.domain.data.products.SLIProduct
import com.obdalio.basketlegacy.domain.data.recipes.SLIIngredient
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI
import com.obdalio.services.basket.toLocalBasketItem
import com.obdalio.services.order.amendorder.repository.toLocalOrderItem
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.ProductListItemImpl
import com.obdalio.services.product.data.ProductPrices
import com.obdalio.services.product.data.QuantityUnit
import com.obdalio.services.product.models.QuantityType
import com.obdalio.storage.basket.LocalBasketItem
import com.obdalio.storage.order.models.LocalOrderItem

fun LocalBasketItem.Product?.toSLIProduct(): AbstractSLI? {
    // A null receiver gives null. The rebuilt product is always marked available, with default
    // prices and no brand.
    if (this == null) return null
    return SLIProduct(
            ProductListItemImpl(
                    id = sku,
                    title = title,
                    quantity = quantityDescription,
                    availability = Availability.available(),
                    prices = ProductPrices(),
                    topLevelCategory = topLevelCategory,
                    brand = null
            )
    ).apply {
        // The when has no else branch, so it must cover every QuantityType for this assignment to
        // compile.
        quantity = when (quantityType) {
            QuantityType.PIECES -> QuantityUnit.PIECES.withAmount(quantityAmount)
            QuantityType.GRAMS -> QuantityUnit.GRAMS.withAmount(quantityAmount)
        }
    }
}

fun SLIProduct.toLocalBasketItem() = product.toLocalBasketItem()
    .copy(sku = productId)

fun SLIProduct.toLocalOrderItem(amount: Int = 0) = product.toLocalOrderItem(amount)
    .copy(sku = productId)

/**
 * Returns null when the ingredient has no product, whereas toLocalBasketItem below throws in that
 * case.
 */
fun SLIIngredient.toLocalOrderItem(amount: Int = 0): LocalOrderItem.Product? = ingredient.product?.toLocalOrderItem(amount)
    ?.copy(sku = productId)

/**
 * error() throws IllegalStateException for an ingredient without a product.
 */
fun SLIIngredient.toLocalBasketItem() = ingredient.product?.toLocalBasketItem()
    ?.copy(sku = productId)
    ?: error("Cannot convert ingredient without product to LocalBasketItem")

/**
 * Adds one step of the quantity option; for example, 200 grams with a step of 50 becomes 250.
 */
fun LocalBasketItem.Product.plusOne() = withQuantity(quantityAmount + quantityOption.stepSize)
/**
 * Adds the given number of steps; for example, an amount of 2 with a step of 1 and a quantity of 3
 * gives 5, and a negative quantity subtracts steps.
 */
fun LocalBasketItem.Product.plusQuantity(quantity: Int) = withQuantity(quantityAmount + quantityOption.stepSize * quantity)
/**
 * The unit defaults to the current type's toString, which QuantityType.fromString parses back;
 * passing a different unit string changes the type as well as the amount.
 */
fun LocalBasketItem.Product.withQuantity(amount: Int, unit: String = quantityType.toString()) = copy(
        quantityType = QuantityType.fromString(unit),
        quantityAmount = amount
)
