/*
 * Groups an order's products into category buckets for the order details screen and maps each one
 * to its UI model, leaving out lines whose quantity amount is not positive. Products with a
 * top-level category are sorted by it and inserted first. Those with a null or empty category
 * follow under the empty-string key. Each product is mapped with either the order's own prices or
 * the product's current prices, depending on the flag.
 */
package com.obdalio.order.ui.mappers

import com.obdalio.order.ui.models.OrderProduct as UiOrderProduct
import com.obdalio.services.order.dto.OrderProduct
import java.util.LinkedList

object OrderDetailsProductsFactory {
    fun buildOrderDetailsProducts(
        products: List<OrderProduct>,
        withOrderProductPrices: Boolean
    ): LinkedHashMap<String, LinkedList<UiOrderProduct>> {
        val returnMap = LinkedHashMap<String, LinkedList<UiOrderProduct>>()
        // Sorting before insertion makes the map's key order alphabetical by category, and because
        // sortedBy is stable, products within one category keep their input order.
        val productsWithCategory = getProductsWithCategory(products)
            .filter { it.quantity.amount > 0 }
            .sortedBy { it.product.topLevelCategory }

        val productsWithoutCategory = getProductsWithoutCategory(products)
            .filter { it.quantity.amount > 0 }


        productsWithCategory.forEach {
            val category = it.product.topLevelCategory ?: ""

            returnMap.getOrPut(category) { LinkedList() }
                .add(it.mapOrderProductToUi(if (withOrderProductPrices) it.orderProductPrices else it.product.prices))
        }

        // Uncategorized products are added after all categorized ones, so the empty-string bucket,
        // when present, is the last key: categories B, none and A give keys A, B, then "".
        productsWithoutCategory.forEach {
            returnMap.getOrPut("") { LinkedList() }
                .add(it.mapOrderProductToUi(if (withOrderProductPrices) it.orderProductPrices else it.product.prices))
        }

        return returnMap
    }

    private fun getProductsWithCategory(products: List<OrderProduct>): List<OrderProduct> =
        products.filter { !it.product.topLevelCategory.isNullOrEmpty() }

    private fun getProductsWithoutCategory(products: List<OrderProduct>): List<OrderProduct> =
        products.filter { it.product.topLevelCategory.isNullOrEmpty() }
}
