/*
 * Exposes store ids and setters for reservation and order store ids.
 */
package com.obdalio.base.core.providers

interface StoreIdProvider {
    val storeId: String
    val inStoreId: String
    fun setReservationStoreId(storeID: String?)
    fun setOrderStoreId(storeID: String?)
}
