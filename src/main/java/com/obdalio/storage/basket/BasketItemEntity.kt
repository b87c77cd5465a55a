/*
 * Room table of basket items; product quantity and vague term rows reference its uid and are
 * deleted along with it.
 */
package com.obdalio.storage.basket

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "basket_item")
data class BasketItemEntity(
    @PrimaryKey(autoGenerate = true)
    val uid: Long,
    val uuid: String?,
    val version: Int = 0,
    val dirty: Boolean = false,
    val deleted: Boolean = false,
    val marked: Boolean = false
)
