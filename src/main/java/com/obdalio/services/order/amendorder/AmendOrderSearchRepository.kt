/*
 * Holds an amend-order session's products, both the order's own lines and ones added via search,
 * with quantities looked up by sku.
 */
package com.obdalio.services.order.amendorder

import com.obdalio.services.order.dto.OrderProduct

interface AmendOrderSearchRepository {

    fun getProductQuantity(sku: String): Int

    val isInitialized: Boolean

    val productsInOrder: List<OrderProduct>

    val addedProducts: List<OrderProduct>

    fun updateQuantity(product: OrderProduct)

    fun initializeList(products: List<OrderProduct>)

    fun clear()

}
