/*
 * Pairs a required Address with an optional note as a parcelable value that Moshi reads and writes
 * through AddressDeliveryJsonAdapter.
 */
package com.obdalio.basketlegacy.domain.data.ecommerce

import android.os.Parcelable
import com.obdalio.basketlegacy.domain.data.myjumbo.Address
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AddressDelivery(
    val note: String?,
    val address: Address
) : Parcelable
