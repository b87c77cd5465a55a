package com.obdalio.storage.basket

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Info of a product that is in the basket
 */
@Entity(tableName = "product")
data class ProductEntity(
    @PrimaryKey
    val sku: String,
    val title: String,
    val quantityDescription: String?,
    val topLevelCategory: String?,
    val primaryImageUrl: String?
)
