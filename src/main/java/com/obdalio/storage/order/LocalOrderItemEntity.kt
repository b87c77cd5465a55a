/*
 * Room row for one local order item, keyed by sku, so a second write with the same sku replaces or
 * updates the existing row. Defaults give a step of 1 and a quantity range of 1 to 99, and prices
 * are held as Long.
 */
package com.obdalio.storage.order

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdalio.services.product.models.QuantityType

@Entity
data class LocalOrderItemEntity(
    @PrimaryKey
    val sku: String,
    val deleted: Boolean = false,
    val title: String,
    val quantityDescription: String?,
    val topLevelCategory: String?,
    val primaryImageUrl: String?,
    val quantityType: QuantityType,
    val quantityAmount: Int,
    val stepSize: Int = 1,
    val minimumValue: Int = 1,
    val maximumValue: Int = 99,
    val price: Long = 0L,
    val promotionalPrice: Long = 0L,
    val unitPrice: Long = 0L,
    val unit: String? = null,
    val orderItemType: OrderItemType,
    val subjectForRemoval: Boolean = false,
    val availability: String?,
    val unavailabilityReason: String?,
    val unavailabilityLabel: String?,
    val stockLimit: Int?
)
