/*
 * Extends BaseShoppingList with suspending writes (a single quantity update, a batch update of
 * product and quantity pairs, and a SKU replacement), each taking ProductTrackingInfo.
 */
package com.obdalio.shoppingmode.repository

import com.obdalio.services.product.analytics.ProductTrackingInfo
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.models.BaseShoppingList
import com.obdalio.services.product.models.Quantity

interface ShoppingListRepository : BaseShoppingList {
    suspend fun updateProduct(
        product: ProductListItem,
        quantity: Quantity,
        productTrackingInfo: ProductTrackingInfo,
    )

    suspend fun updateProducts(
        products: List<Pair<ProductListItem, Quantity>>,
        productTrackingInfo: ProductTrackingInfo,
    )

    /**
     * oldTrackingInfo defaults to null, so callers may supply tracking info for the new product
     * only.
     */
    suspend fun replaceProduct(
        skuToReplace: String,
        newProduct: ProductListItem,
        trackingInfo: ProductTrackingInfo,
        oldTrackingInfo: ProductTrackingInfo? = null,
    )
}
