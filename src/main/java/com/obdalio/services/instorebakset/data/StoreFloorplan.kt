/*
 * Carries a floorplan id, an int floorplan value and an X/Y bounding range. Android can pass it
 * between components because it writes its fields to a Parcel and CREATOR reads them back.
 */
package com.obdalio.services.instorebakset.data

import android.os.Parcel
import android.os.Parcelable

data class StoreFloorplan(
    val id: String,
    val floorplan: Int,
    val minX: Float,
    val maxX: Float,
    val minY: Float,
    val maxY: Float
) : Parcelable {

    class Creator : Parcelable.Creator<StoreFloorplan> {
        /**
         * Reads fields in exactly the order writeToParcel writes them, and the !! throws if the id
         * string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): StoreFloorplan {
            return StoreFloorplan(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<StoreFloorplan?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreFloorplan> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(floorplan)
        parcel.writeFloat(minX)
        parcel.writeFloat(maxX)
        parcel.writeFloat(minY)
        parcel.writeFloat(maxY)
    }
}
