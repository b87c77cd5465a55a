/*
 * Carries a new quantity for one list item, identified by listItemID, and can be converted to and
 * from JSON or sent through an Android Parcel.
 */
package com.obdalio.services.lists.data

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.basketlegacy.domain.data.recipes.ProductInformation
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialListProductQuantityUpdate(
    val quantity: ProductInformation.Quantity,
    val listItemID: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields go out as quantity then listItemID, and createFromParcel reads them back in that
        // same order, so both methods must change together.
        parcel.writeParcelable(quantity, flags)
        parcel.writeString(listItemID)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SocialListProductQuantityUpdate> {
        /**
         * The Quantity is looked up with this class's loader, and a null Quantity or ID read back
         * throws at the !! instead of building a half-filled object.
         */
        override fun createFromParcel(parcel: Parcel): SocialListProductQuantityUpdate {
            return SocialListProductQuantityUpdate(
                parcel.readParcelable<ProductInformation.Quantity>(SocialListProductQuantityUpdate::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SocialListProductQuantityUpdate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialListProductQuantityUpdate> = Creator()
    }
}
