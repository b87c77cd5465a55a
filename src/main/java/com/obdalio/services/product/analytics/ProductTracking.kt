/*
 * Declares callbacks for tracking clears, undo, product replacement, quantity changes and
 * retail-set adds. Each takes the affected items and their ProductTrackingInfo.
 */
package com.obdalio.services.product.analytics

import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.models.ShoppingListItem

interface ProductTracking {

    fun trackClear(eventValue: Long, numberOfItems: Int)

    fun trackUndoClear()

    /**
     * The replaced item's info and the new item's earlier amount may be null, while the new item's
     * info is required.
     */
    fun trackProductReplacement(
        replacedListItem: ShoppingListItem,
        replacedTrackingInfo: ProductTrackingInfo?,
        replacedListItemAmount: Int,
        newListItem: ShoppingListItem,
        newTrackingInfo: ProductTrackingInfo,
        previousNewListItemAmount: Int?
    )

    /**
     * Implementations cannot redeclare this null default, so it applies to every call.
     */
    fun trackProductQuantityChange(product: ShoppingListItem,
                                   productInfo: ProductTrackingInfo?,
                                   previousQuantityAmount: Int? = null)

    fun trackRetailSetProductAdd(product: ProductListItem, productInfo: ProductTrackingInfo)

    fun trackRetailSetAddedToCart(products: List<ProductListItem>, productInfo: ProductTrackingInfo)

}
