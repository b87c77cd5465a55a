/*
 * Holds the result of a home-delivery choice: an optional home address, an optional page of
 * delivery stores, a required suggested pickup point and an activation flag read from the JSON key
 * "hDActivated". Moshi builds it through the generated adapter. Android parcels carry it through
 * writeToParcel and CREATOR, which must read fields in the same order they are written. Derived
 * getters report the delivery mode and repackage the address and stores into a lookup result.
 */
package com.obdalio.basketlegacy.domain.dao.ecommerce.result

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.account.domain.data.HomeDeliveryLookupResult
import com.obdalio.base.data.InfoItem
import com.obdalio.base.data.PageInfoItem
import com.obdalio.basketlegacy.domain.data.myjumbo.Address
import com.obdalio.basketlegacy.domain.data.storefinder.Store
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeDeliveryChoiceResult(val homeAddress: InfoItem<Address>?,
                                    val deliveryStores: PageInfoItem<List<Store>>?,
                                    val suggestedPickupPoint: InfoItem<Store>,
                                    @Json(name = "hDActivated")
                                    var isHDActivated: Boolean = false) : Parcelable {

    /**
     * Delivery mode is inferred only from whether delivery stores are present, not from
     * isHDActivated or the address.
     */
    val isHomeDelivered: Boolean
        get() = deliveryStores != null

    val homeDeliveryLookupResult: HomeDeliveryLookupResult
        get() = HomeDeliveryLookupResult(homeAddress, deliveryStores)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HomeDeliveryChoiceResult> = object : Parcelable.Creator<HomeDeliveryChoiceResult> {
            override fun createFromParcel(source: Parcel): HomeDeliveryChoiceResult = HomeDeliveryChoiceResult(
                    source.readParcelable(HomeDeliveryChoiceResult::class.java.classLoader),
                    source.readParcelable(HomeDeliveryChoiceResult::class.java.classLoader),
                    source.readParcelable<InfoItem<Store>>(HomeDeliveryChoiceResult::class.java.classLoader)!!,
                    source.readInt() != 0)

            override fun newArray(size: Int): Array<HomeDeliveryChoiceResult?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(homeAddress, flags)
        writeParcelable(deliveryStores, flags)
        writeParcelable(suggestedPickupPoint, flags)
        writeInt((if (isHDActivated) 1 else 0))
        Unit
    }

    fun haveAddress(): Boolean = homeAddress != null
}
