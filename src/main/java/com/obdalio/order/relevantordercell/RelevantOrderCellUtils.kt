package com.obdalio.order.relevantordercell

import com.obdalio.base.extensions.toInstant
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.base.utils.DateUtil
import com.obdalio.base.utils.isToday
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.order.dto.DeliveryCommunication
import com.obdalio.services.order.dto.Order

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

/**
 * The planned delivery window as "HH:mm - HH:mm".
 */
fun Order.Delivery.getDeliveryTime(): String =
    DateFormatUtil.formatDateTimesToSlotString(startDateTime, endDateTime)

/**
 * The end of the planned delivery window as "HH:mm".
 */
fun Order.Delivery.getEndDeliveryTime(): String = DateFormatUtil.formatDateToTime(endDateTime)

/**
 * The live ETA as "HH:mm", or "" while there is none.
 */
fun DeliveryCommunication.get24HrLiveETA(): String =
    liveETA?.let { DateUtil.time24HFormat.format(it.toInstant()) } ?: ""
