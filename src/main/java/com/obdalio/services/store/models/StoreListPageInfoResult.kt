/*
 * Holds a page of stores with their filter groups and an optional search option, and can be
 * parcelled or mapped to JSON. It also offers a check on whether a store is in the page by id.
 */
package com.obdalio.services.store.models

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.base.data.InfoItem
import com.obdalio.base.data.PageInfoItem
import com.obdalio.services.filter.FilterGroupItem
import com.obdalio.services.store.Store
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StoreListPageInfoResult(
    val stores: PageInfoItem<List<Store>>,
    val filters: InfoItem<List<FilterGroupItem>>,
    val storeOption: SearchOption? = null,
) : Parcelable {

    /**
     * Returns false for a null store or null page data; otherwise true when any store id matches,
     * ignoring case.
     */
    fun containsStore(store: Store?): Boolean {
        if (store == null) return false
        return stores.data?.any { it.id.equals(store.id, true) } == true
    }
}
