/*
 * Maps time-slot fulfilment types onto FulfillmentType one to one; the when has no else branch, so
 * any new source constant needs a branch here before it compiles.
 */
@file:JvmName("BookingKt")

package com.obdalio.services.checkout.storefinder

fun PreReserviceTimeSlotFulfilmentType.asBookingFulfillmentType(): FulfillmentType = when (this) {
  PreReserviceTimeSlotFulfilmentType.HOME_DELIVERY -> FulfillmentType.HOME_DELIVERY
  PreReserviceTimeSlotFulfilmentType.COLLECTION -> FulfillmentType.COLLECTION
}
