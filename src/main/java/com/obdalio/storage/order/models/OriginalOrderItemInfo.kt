/*
 * Immutable value pairing an item SKU with its quantity; equality compares both fields.
 */
package com.obdalio.storage.order.models

/**
 * Quantity is not validated, so zero or negative values are accepted.
 */
data class OriginalOrderItemInfo(val sku: String, val quantityAmount: Int)
