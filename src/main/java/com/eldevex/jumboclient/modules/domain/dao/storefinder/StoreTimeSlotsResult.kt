/*
 * Holds a store's time-slot days, an optional current date and a free-shipping flag, which JSON
 * carries under the key freeShippingItemInBasket. Moshi codegen builds the adapter for this class.
 */
package com.eldevex.jumboclient.modules.domain.dao.storefinder

import com.obdalio.base.data.InfoItem
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlotDay
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class StoreTimeSlotsResult (val timeSlots: InfoItem<List<TimeSlotDay>>,
                            var today :Date? =null,
                            @Json(name = "freeShippingItemInBasket") val isFreeShippingItemInBasket: Boolean = false)
