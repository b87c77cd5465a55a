/*
 * Holds one page of stores with the total count and offset, and flattens it into a Parcel as the
 * store count, each store's own parcel form, then total and offset.
 */
package com.obdalio.services.store

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreListPage(
    val data: List<Store>,
    val total: Int,
    val offset: Int
) : Parcelable {

    /**
     * createFromParcel reads back in exactly this order. For example, a two-store page writes 2,
     * two store blocks, total and offset.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(data.size)
        data.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(total)
        dest.writeInt(offset)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<StoreListPage> {
        override fun createFromParcel(source: Parcel): StoreListPage {
            val store = ArrayList<Store>()
            // Reads the count first, then delegates each store to Store.CREATOR, which must
            // consume exactly what Store.writeToParcel wrote.
            repeat(source.readInt()) { store.add(Store.CREATOR.createFromParcel(source)) }
            return StoreListPage(
                data = store,
                total = source.readInt(),
                offset = source.readInt())
        }

        override fun newArray(size: Int): Array<StoreListPage?> = arrayOfNulls(size)
    }
}
