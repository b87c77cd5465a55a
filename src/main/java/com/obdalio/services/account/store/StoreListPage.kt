/*
 * Holds one page of stores with a total count and an offset. It is parsed by a Moshi-generated
 * adapter and passed between Android components as a Parcelable written by hand.
 */
package com.obdalio.services.account.store

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.store.Store
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreListPage(
    val data: List<Store>,
    val total: Int,
    val offset: Int
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // The parcel layout is the count, each Store, then total and offset; Creator reads them
        // back in this exact order.
        out.writeInt(this.data.size)
        data.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(total)
        out.writeInt(offset)
    }

    class Creator : Parcelable.Creator<StoreListPage> {
        override fun createFromParcel(parcel: Parcel): StoreListPage {
            val listSize = parcel.readInt()
            val data = ArrayList<Store>(listSize)
            for (i in 0 until listSize) {
                // Relies on Store.CREATOR consuming exactly what Store.writeToParcel wrote,
                // otherwise every later read shifts.
                data.add(Store.CREATOR.createFromParcel(parcel))
            }
            val total = parcel.readInt()
            val offset = parcel.readInt()

            return StoreListPage(
                data,
                total,
                offset
            )
        }

        override fun newArray(size: Int): Array<StoreListPage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up a static CREATOR field, which JvmField provides.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StoreListPage> = Creator()
    }
}
