/*
 * Order details: a type, a store id, and nullable date and cut-off values.
 */
package com.obdalio.services.shoppingmode

data class AmendingOrder(
    val orderType: String,
    val orderDate: Long?,
    val orderCutOffDate: Long?,
    val storeId: String,
)
