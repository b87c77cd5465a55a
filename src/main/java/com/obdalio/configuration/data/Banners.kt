/*
 * Holds two optional banner configurations, read from the JSON keys noshippingfee and themes, and
 * moves them between Android components as a Parcel. Each field is written as an int presence flag
 * followed, when present, by its own parcel data. CREATOR reads the fields back in that same
 * order.
 */
package com.obdalio.configuration.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class Banners(
    @Json(name = "noshippingfee")
    val noShippingFee: NoShippingFeeConf? = null,
    @Json(name = "themes")
    val themesBanner: ThemesBanner? = null,
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 marks null and 1 marks a value; for example, no fee config plus a themes banner
        // writes 0, then 1, then the banner's own data.
        if (noShippingFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            noShippingFee.writeToParcel(parcel, flags)
        }
        if (themesBanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            themesBanner.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads must follow the writeToParcel order exactly because a Parcel carries no field names;
     * any non-zero flag counts as present.
     */
    companion object CREATOR : Parcelable.Creator<Banners> {
        override fun createFromParcel(parcel: Parcel): Banners {
            return Banners(
                noShippingFee = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<NoShippingFeeConf>().createFromParcel(parcel)
                },
                themesBanner = if(parcel.readInt() != 0){
                    parcelableCreator<ThemesBanner>().createFromParcel(parcel)
                }else{
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<Banners?> {
            return arrayOfNulls(size)
        }
    }
}
