package com.obdalio.services.checkout.storefinder

import com.obdalio.base.utils.DateFormatUtil

val TimeSlot.Type.fulfillmentType: FulfillmentType
  get() = when (this) {
    TimeSlot.Type.PUP -> FulfillmentType.COLLECTION
    TimeSlot.Type.HOME_DELIVERY -> FulfillmentType.HOME_DELIVERY
  }

val TimeSlot.slotDateAndTime: String
  get() {
    val slotDate = DateFormatUtil.formatDateToString(this.startDateTime.time, "dd-MM-yyyy")
    val slotTime = DateFormatUtil.formatDateTimesToSlotString(this.startDateTime.time, this.endDateTime.time)
    return "$slotDate | $slotTime"
  }
