/*
 * Keeps amend-order products in two insertion-ordered maps keyed by string: initializeList fills
 * the order map after clearing both, updateQuantity routes each edit to one of the maps, and the
 * list properties return snapshot copies.
 */
package com.obdalio.services.order.amendorder

import com.obdalio.services.order.dto.OrderProduct

class AmendOrderSearchRepositoryImpl : AmendOrderSearchRepository {

    // holds products that were already in the order and stores the updated values
    private val productsInOrderMap = linkedMapOf<String, OrderProduct>()

    // holds products that were added in the search for amend order page
    private val addedProductsMap = linkedMapOf<String, OrderProduct>()

    /**
     * Calling initializeList with an empty list leaves this false.
     */
    override val isInitialized: Boolean
        get() = productsInOrderMap.isNotEmpty()

    /**
     * The order map is checked before the added map, and a sku in neither gives 0.
     */
    override fun getProductQuantity(sku: String): Int =
        productsInOrderMap[sku]?.quantity?.amount ?: addedProductsMap[sku]?.quantity?.amount ?: 0

    override val productsInOrder: List<OrderProduct>
        get() = productsInOrderMap.values.toList()

    override val addedProducts: List<OrderProduct>
        get() = addedProductsMap.values.toList()

    /**
     * Order products are replaced, so they stay even at zero; a zero for a previously added
     * product removes it, and anything else is stored as added.
     */
    override fun updateQuantity(product: OrderProduct) {
        if (product.sku in productsInOrderMap) {
            productsInOrderMap[product.sku] = product
        } else if (product.quantity.amount == 0 && product.sku in addedProductsMap) {
            addedProductsMap.remove(product.sku)
        } else {
            addedProductsMap[product.sku] = product
        }
    }

    override fun initializeList(products: List<OrderProduct>) {
        clear()
        products.forEach {
            productsInOrderMap[it.product.id] = it
        }
    }

    override fun clear() {
        productsInOrderMap.clear()
        addedProductsMap.clear()
    }
}
