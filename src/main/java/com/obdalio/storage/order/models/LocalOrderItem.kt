package com.obdalio.storage.order.models

import com.obdalio.services.product.data.ProductPrices
import com.obdalio.services.product.data.ProductSurcharge
import com.obdalio.services.product.models.QuantityOption
import com.obdalio.services.product.models.QuantityType
import com.obdalio.services.product.models.ShoppingListItem

/**
 * Product passes its deleted value to this constructor, so the base and overriding properties
 * always agree.
 */
sealed class LocalOrderItem(open val deleted: Boolean) : ShoppingListItem {

    /**
     * Besides deleted, only the availability fields, prices and stockLimit have defaults; a new
     * item starts "AVAILABLE", not marked for removal, with null prices.
     */
    data class Product(
            override val deleted: Boolean = false,
            override val sku: String,
            override val title: String,
            override val quantityDescription: String?,
            override val topLevelCategory: String?,
            override val primaryImageUrl: String?,
            override val quantityType: QuantityType,
            override val quantityAmount: Int,
            override val quantityOption: QuantityOption,
            override val surcharges: List<ProductSurcharge>,
            val availability: String = "AVAILABLE",
            val unavailabilityReason: String = "",
            val prices: ProductPrices? = null,
            val subjectForRemoval: Boolean = false,
            val unavailabilityLabel: String = "",
            val stockLimit: Int? = null
    ) : LocalOrderItem(deleted)
}
