/*
 * Holds time-slot days and related flags. Moshi maps deliveryPeriods to timeSlots and
 * freeShippingItemInBasket to isFreeShippingItemInBasket, and every field except timeSlots has a
 * default.
 */
package com.obdalio.services.checkout.storefinder

import com.obdalio.base.data.InfoItem
import com.obdalio.services.store.Store
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class StoreTimeSlotsResult(
  @Json(name = "deliveryPeriods")
  val timeSlots: InfoItem<List<TimeSlotDay>>,
  var today: Date? = null,
  @Json(name = "freeShippingItemInBasket")
  val isFreeShippingItemInBasket: Boolean = false,
  val isFullyBooked: Boolean = false,
  val preferredStore: Store? = null
)
