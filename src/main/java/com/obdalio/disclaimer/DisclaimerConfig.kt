/*
 * Carries a disclaimer's content key plus three optional string resource ids through a Parcel.
 * writeToParcel writes the string, then for each id a 0/1 presence flag, followed by the id when
 * present. createFromParcel reads the same fields back in the same order, so the two methods must
 * change together.
 */
package com.obdalio.disclaimer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

class DisclaimerConfig(
        val value: String,
        @StringRes val titleResourceId: Int? = null,
        @StringRes val listItemMainTextId: Int? = null,
        @StringRes val listItemClickableTextId: Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(value)
        // A null id is written as a lone 0 flag, so reading it consumes one int. For example,
        // (null, 5, null) writes 0, 1, 5, 0.
        if (titleResourceId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(titleResourceId)
        }

        if (listItemMainTextId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(listItemMainTextId)
        }

        if (listItemClickableTextId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(listItemClickableTextId)
        }
    }

    companion object CREATOR : Parcelable.Creator<DisclaimerConfig> {
        override fun createFromParcel(parcel: Parcel): DisclaimerConfig = with(parcel) {
            // Named arguments are evaluated in source order, so each flag-and-id read lines up
            // with the write order. A null value string throws here because of the !!.
            DisclaimerConfig(
                    value = readString()!!,
                    titleResourceId = if(readInt() == 0) null else readInt(),
                    listItemMainTextId = if(readInt() == 0) null else readInt(),
                    listItemClickableTextId = if(readInt() == 0) null else readInt()
            )
        }

        override fun newArray(size: Int): Array<DisclaimerConfig?> = arrayOfNulls(size)
    }
}
