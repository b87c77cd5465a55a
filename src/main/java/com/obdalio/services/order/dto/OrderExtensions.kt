/*
 * Extension properties that turn an Order's millisecond timestamps into display strings, trying
 * delivery data before pickup data and giving an empty string or null when nothing is available.
 */
package com.obdalio.services.order.dto

import com.obdalio.base.extensions.toInstant
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.base.utils.DateUtil
import java.util.Calendar

/**
 * Returns Full Time Slot for Order
 * */
public val Order.fullTimeSlotDeliveryTime: String
    get() {
        // If delivery is null, or its formatted slot is null, the pickup slot is tried; with
        // neither, the result is "".
        return delivery?.let {
            DateFormatUtil.formatFullTimeSlot(
                    timeSlotLong = it.date,
                    startDateTime = it.startDateTime,
                    endDateTime = it.endDateTime
            )
        } ?: pickup?.let {
            DateFormatUtil.formatFullTimeSlot(
                    timeSlotLong = it.date,
                    startDateTime = it.startDateTime,
                    endDateTime = it.endDateTime
            )
        } ?: ""
    }

/**
 * Returns Cut Off Day and Time
 * */
public val Order.cutOffDayAndTime: String?
    get() {
        // A zero cut-off counts as unset and gives null instead of a formatted date.
        return notNullOrderCutOffDateTime.takeIf { it != 0L }?.let {
            DateFormatUtil.getDutchFormatter("EEEE d MMMM HH:mm").format(it.toInstant())
        }
    }

/**
 * Returns rolling cut off day and time
 * */
public val Order.rocCutOffDayAndTime: String
    get() = notNullOrderCutOffDate.takeIf { it != 0L }?.let {
        // The pattern depends on how far away the cut-off is: a day difference above seven, say
        // eight, gives "EE d MMM HH:mm" including the date, while seven or fewer gives "EEEE
        // HH:mm" with only weekday and time.
        DateFormatUtil.getDutchFormatter(
            DateUtil.getDayDifferenceBetweenTwoTimeStamps(
                Calendar.getInstance().timeInMillis,
                it
            ).takeIf { timDifferenceInDays ->
                timDifferenceInDays > DAYS_IN_A_WEEK
            }?.run {
                "EE d MMM HH:mm"
            } ?: run {
                "EEEE HH:mm"
            }
        ).format(it.toInstant())
    } ?: ""

/**
 * Returns Order Delivery Date
 * */
public val Order.date: String
    get() {
        // Delivery date wins over pickup date, and an absent date on both gives "".
        return delivery?.date?.let {
            DateFormatUtil.getDutchFormatter("EEEE d MMMM yyyy").format(it.toInstant())
        } ?: pickup?.date?.let {
            DateFormatUtil.getDutchFormatter("EEEE d MMMM yyyy").format(it.toInstant())
        } ?: ""
    }

private const val DAYS_IN_A_WEEK = 7
