/*
 * Resolves the active store ID by letting in-memory overrides shadow the store ID persisted in
 * network shared preferences; the setters change only the in-memory values.
 */
package com.obdalio.account.domain.dao.impl

import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.services.network.storage.NetworkSharedPreferences

class StoreIdProviderImpl(private val networkSharedPreferences: NetworkSharedPreferences) : StoreIdProvider {
    private var reservationStoreId: String? = null
    private var physicalStoreId: String? = null
    private var amendedOrderId: String? = null

    /**
     * The amended-order ID wins over the reservation ID, which wins over the persisted ID; setting
     * either override to null falls back to the next source.
     */
    override val storeId: String
        get() = amendedOrderId ?: reservationStoreId ?: networkSharedPreferences.storeId

    override val inStoreId: String
        get() = physicalStoreId ?: networkSharedPreferences.storeId

    override fun setReservationStoreId(id: String?) {
        reservationStoreId = id
    }

    override fun setOrderStoreId(id: String?) {
        amendedOrderId = id
    }
}
