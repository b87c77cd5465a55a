/*
 * Room row for one surcharge, linked to an item only through its nullable sku.
 */
package com.obdalio.storage.order

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LocalOrderItemSurcharge(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val sku: String? = null,
    val type: String,
    val currency: String? = null,
    val amount: String? = null
)
