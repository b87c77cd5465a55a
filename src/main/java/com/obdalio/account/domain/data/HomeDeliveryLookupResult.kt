/*
 * Holds the result of a home-delivery lookup: an optional address and an optional page of delivery
 * stores, as a Parcelable.
 */
package com.obdalio.account.domain.data

import android.os.Parcelable
import com.obdalio.base.data.InfoItem
import com.obdalio.base.data.PageInfoItem
import com.obdalio.basketlegacy.domain.data.myjumbo.Address
import com.obdalio.basketlegacy.domain.data.storefinder.Store
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HomeDeliveryLookupResult(
        val address: InfoItem<Address>? = null,
        val deliveryStores: PageInfoItem<List<Store>>? = null
) : Parcelable {

    /**
     * Maps each store to its id, keeping list order. Returns an empty list when the page or its
     * data is null.
     */
    fun getStoreIdsList(): List<String> {
        deliveryStores?.data?.let { stores ->
            return stores.map { it.id }
        }
        return emptyList()
    }
}
