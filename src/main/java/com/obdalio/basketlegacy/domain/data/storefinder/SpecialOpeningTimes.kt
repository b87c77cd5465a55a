/*
 * Holds one store's special opening-time entry. The generated JSON adapter parses it, and Android
 * components pass it to each other as a Parcelable found through the CREATOR field.
 */
package com.obdalio.basketlegacy.domain.data.storefinder

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SpecialOpeningTimes(
        var date: Date,
        var time: String,
        @Json(name = "today") var isToday: Boolean = false,
        var reason: String,
        var description: String
) : Parcelable {
    /**
     * Fields are written in a fixed order, and createFromParcel reads them back in that same
     * order; the boolean travels as an int, 1 for true and 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeSerializable(date)
            writeString(time)
            writeInt(if (isToday) 1 else 0)
            writeString(reason)
            writeString(description)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SpecialOpeningTimes> {
        /**
         * A null string in the parcel makes the !! assertion throw, because every String property
         * here is non-null.
         */
        override fun createFromParcel(source: Parcel) = SpecialOpeningTimes(
                date = source.readSerializable() as Date,
                time = source.readString()!!,
                isToday = source.readInt() != 0,
                reason = source.readString()!!,
                description = source.readString()!!
        )

        override fun newArray(size: Int): Array<SpecialOpeningTimes?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialOpeningTimes> = Creator()
    }
}
