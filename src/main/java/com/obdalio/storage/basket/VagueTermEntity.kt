package com.obdalio.storage.basket

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Vague Term
 */
@Entity(
    tableName = "vague_term",
    // entity BasketItemEntity is the parent table, and uid is the primary key (parent table column referenced by this foreign key)
    // entity VagueTermEntity is the child table, and basketItemId is the foreign key column for the BasketItemEntity's uid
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
 * Rows are deleted with their BasketItemEntity through the cascade, and the basketItemId index
 * serves that lookup. A null basketItemId passes the foreign key check, so such a row belongs to
 * no basket item and the cascade never removes it.
 */
data class VagueTermEntity (
    @PrimaryKey(autoGenerate = true)
    val uid: Long,
    val name: String,
    val basketItemId: Long?
)
