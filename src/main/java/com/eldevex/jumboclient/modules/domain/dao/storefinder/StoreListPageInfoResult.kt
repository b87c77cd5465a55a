/*
 * Store finder response holding a page of stores, filter groups and an optional search option,
 * usable both as Moshi JSON and as a Parcelable. The parcel layout is stores, then filters, then a
 * 0/1 flag, with the option following only when the flag is 1. createFromParcel reads in that same
 * order, so the two methods must change together.
 */
package com.eldevex.jumboclient.modules.domain.dao.storefinder

import android.os.Parcel
import android.os.Parcelable

import com.obdalio.base.data.InfoItem
import com.obdalio.base.data.PageInfoItem
import com.obdalio.basketlegacy.domain.data.storefinder.SearchOption
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem
import com.obdalio.services.store.Store
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StoreListPageInfoResult(
    val stores: PageInfoItem<List<Store>>,
    val filters: InfoItem<List<FilterGroupItem>>,
    var storeOption: SearchOption? = null
) : Parcelable {

    /**
     * Matches by id ignoring case; returns false for a null store or when the page has no data.
     */
    fun containsStore(store: Store?): Boolean {
        if (store == null) return false
        stores.data?.let { list ->
            return list.any { item -> item.id.equals(store.id, ignoreCase = true) }
        }
        return false
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeParcelable(stores, flags)
            writeParcelable(filters, flags)
            if (storeOption == null) {
                writeInt(0)
            } else {
                writeInt(1)
                storeOption!!.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<StoreListPageInfoResult> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            StoreListPageInfoResult(
                readParcelable<PageInfoItem<List<Store>>>(StoreListPageInfoResult::class.java.classLoader)!!,
                readParcelable<InfoItem<List<FilterGroupItem>>>(StoreListPageInfoResult::class.java.classLoader)!!,
                if (readInt() == 0) null else SearchOption.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<StoreListPageInfoResult>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StoreListPageInfoResult> = Creator()
    }
}
