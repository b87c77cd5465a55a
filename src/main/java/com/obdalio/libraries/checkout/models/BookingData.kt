/*
 * Wraps a booking with its optional address and fulfillment type in one Parcelable value.
 */
package com.obdalio.libraries.checkout.models

import android.os.Parcelable

import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.Booking
import com.obdalio.services.checkout.storefinder.FulfillmentType

import kotlinx.parcelize.Parcelize

/**
 * Address and fulfillment type default to null.
 */
@Parcelize
data class BookingData(
    val booking: Booking,
    val address: Address? = null,
    val fulfillmentType: FulfillmentType? = null,
) : Parcelable
