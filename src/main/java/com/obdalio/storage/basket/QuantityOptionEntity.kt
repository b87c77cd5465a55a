/*
 * Room table of per-product quantity limits: each row holds a quantity type with its step size,
 * minimum and maximum, linked to a product by sku and removed when that product row is deleted.
 */
package com.obdalio.storage.basket

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.obdalio.services.product.models.QuantityType

/**
 * Quantity options for product
 */
@Entity(
    tableName = "quantity_option",
    foreignKeys = [ForeignKey(
        entity = ProductEntity::class,
        parentColumns = arrayOf("sku"),
        childColumns = arrayOf("productSku"),
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["productSku"])]
)
/**
 * Converters lets Room store the QuantityType column.
 */
@TypeConverters(Converters::class)
data class QuantityOptionEntity(
    @PrimaryKey(autoGenerate = true)
    val uid: Long,
    val type: QuantityType,
    val stepSize: Int,
    val minValue: Int,
    val maxValue: Int,
    // References ProductEntity
    val productSku: String
)
