/*
 * Groups a time-slot id, a home store id and a delivery Address, all non-null, as a parcelable
 * value that Moshi serializes.
 */
package com.obdalio.basketlegacy.domain.data.ecommerce

import android.os.Parcelable
import com.obdalio.basketlegacy.domain.data.myjumbo.Address
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class HomeDeliveryTimeSlot(
    val timeSlotId: String,
    val homeStoreId: String,
    val homeDeliveryAddress: Address
) : Parcelable
