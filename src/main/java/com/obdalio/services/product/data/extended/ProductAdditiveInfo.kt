/*
 * Holds four optional text fields, each null by default, that Moshi reads and writes through its
 * generated adapter and Android passes as a Parcelable.
 */
package com.obdalio.services.product.data.extended

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductAdditiveInfo(
    val additives: String? = null,
    val moreAboutAdditives: String? = null,
    val cosmetics: String? = null,
    val thirdparty: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in declaration order and read back by position in the same order by
        // createFromParcel; writeString accepts null and readString returns it, so unset fields
        // round-trip as null.
        parcel.writeString(additives)
        parcel.writeString(moreAboutAdditives)
        parcel.writeString(cosmetics)
        parcel.writeString(thirdparty)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductAdditiveInfo> {
        override fun createFromParcel(parcel: Parcel): ProductAdditiveInfo {
            return ProductAdditiveInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductAdditiveInfo?> {
            return arrayOfNulls(size)
        }
    }
}
