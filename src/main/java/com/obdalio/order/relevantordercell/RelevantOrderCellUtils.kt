package com.obdalio.order.relevantordercell

import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.base.utils.isToday
import com.obdalio.services.checkout.storefinder.TimeSlot

fun TimeSlot.getFullTimeSlotDeliveryTime() = DateFormatUtil.formatFullTimeSlot(
    this.startDateTime.time,
    this.startDateTime.time,
    this.endDateTime.time
)

/**
 * A null expiry and an expiry at epoch zero both give "". Today's expiry shows only the time, e.g.
 * "14:30". Other days add the weekday, day and month.
 */
fun TimeSlot.getExpiryTime(): String =
    this.expiresAt?.let { expiresDate ->
        if (expiresDate.time == 0L) ""
        else if (expiresDate.isToday()) DateFormatUtil.formatDateToString(expiresDate.time, "HH:mm")
        else DateFormatUtil.formatDateToString(expiresDate.time, "EE d MMM HH:mm")
    } ?: ""
