package com.obdalio.storage.basket

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.obdalio.services.product.models.QuantityType

/**
 * Quantity type and amount of a product that is in the basket
 */
@Entity(
    tableName = "product_quantity_in_basket",
    // entity BasketItemEntity is the parent table, and uid is the primary key (parent table column referenced by this foreign key)
    // entity ProductQuantityInBasketEntity is the child table, and basketItemId is the foreign key column for the BasketItemEntity's uid
    // if a parent table row is deleted and constraint ForeignKey.CASCADE is specified,
    // eventually-dependent rows in child table will also be deleted.
    // Examples of dependent rows include rows in child table with a foreign key column that corresponds to the deleted parent row's primary key column.
    // (if a parent table row is deleted but constraint is ForeignKey.CASCADE is NOT specified,
    // the deletion of all rows that depend on the row's primary key will be restricted
    foreignKeys = [ForeignKey(
        entity = BasketItemEntity::class,
        parentColumns = arrayOf("uid"),
        childColumns = arrayOf("basketItemId"),
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["basketItemId"])]
)
/**
 * QuantityTypeConverter maps quantityType to a storable column. productSku has no foreign key
 * here, so deleting a ProductEntity leaves these rows in place. A null basketItemId satisfies the
 * foreign key and is never removed by the cascade. The basketItemId index spares the cascade a
 * full table scan.
 */
@TypeConverters(Converters::class)
data class ProductQuantityInBasketEntity(
    @PrimaryKey(autoGenerate = true)
    val uid: Long,
    val quantityType: QuantityType,
    val quantityAmount: Int,
    // References ProductEntity
    val productSku: String,
    val basketItemId: Long?
)
