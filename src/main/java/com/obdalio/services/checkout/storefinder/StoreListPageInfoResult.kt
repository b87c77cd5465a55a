/*
 * Bundles a page of stores, filter groups and an optional search option. Moshi reads it from JSON,
 * and Android passes it between components as a Parcelable. writeToParcel and createFromParcel
 * must keep the same field order: stores, filters, then storeOption.
 */
package com.obdalio.services.checkout.storefinder

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.base.data.InfoItem
import com.obdalio.services.filter.FilterGroupItem
import com.obdalio.services.store.Store
import com.obdalio.services.store.StoreListPage
import com.obdalio.services.store.models.SearchOption
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StoreListPageInfoResult(
  val stores: StoreListPage,
  val filters: InfoItem<List<FilterGroupItem>>,
  var storeOption: SearchOption? = null
) : Parcelable {

  /**
   * Matches stores by id and ignores case, so "S1" and "s1" count as the same store; a null store
   * gives false.
   */
  fun containsStore(store: Store?): Boolean {
    return store != null &&
        stores.data.any { it.id.equals(store.id, ignoreCase = true) }
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeParcelable(stores, flags)
    out.writeParcelable(filters, flags)
    out.writeParcelable(storeOption, flags)
  }

  companion object CREATOR : Parcelable.Creator<StoreListPageInfoResult> {
    /**
     * stores and filters are asserted non-null on read, while storeOption may come back null.
     */
    override fun createFromParcel(parcel: Parcel) = StoreListPageInfoResult(
        parcel.readParcelable<StoreListPage>(StoreListPageInfoResult::class.java.classLoader)!!,
        parcel.readParcelable<InfoItem<List<FilterGroupItem>>>(StoreListPageInfoResult::class.java.classLoader)!!,
        parcel.readParcelable<SearchOption>(StoreListPageInfoResult::class.java.classLoader)
    )

    override fun newArray(size: Int) = arrayOfNulls<StoreListPageInfoResult>(size)
  }
}
