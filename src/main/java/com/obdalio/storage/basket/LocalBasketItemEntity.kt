/*
 * Immutable data class holding one basket item's product details, quantity settings and status
 * flags.
 */
package com.obdalio.storage.basket

import com.obdalio.services.product.models.QuantityType

/**
 * Defaults give quantity bounds of 1 to 99 in steps of 1; nothing here checks quantityAmount
 * against them.
 */
data class LocalBasketItemEntity(
    val uid: Int = 0,
    val uuid: String?,
    val version: Int = 0,
    val dirty: Boolean = false,
    val deleted: Boolean = false,
    val marked: Boolean = false,
    val sku: String,
    val title: String,
    val quantityDescription: String?,
    val topLevelCategory: String?,
    val primaryImageUrl: String?,
    val isAvailable: Boolean = true,
    val quantityType: QuantityType,
    val quantityAmount: Int,
    val stepSize: Int = 1,
    val minimumValue: Int = 1,
    val maximumValue: Int = 99,
    val basketItemType: BasketItemType,
)
