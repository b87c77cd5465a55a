/*
 * Room row for plano_item keyed by identifier, with the coordinate split into two nullable columns
 * that default to 0.0.
 */
package com.obdalio.storage.instorebasket

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "plano_item")
data class PlanoCategoryItemEntity(
    @PrimaryKey val identifier: String,
    val type: String,
    val position: Int,
    val planoCategoryTitle: String? = null,
    val categoryTitle: String? = null,
    val xCoordinate: Double? = 0.0,
    val yCoordinate: Double? = 0.0
)
