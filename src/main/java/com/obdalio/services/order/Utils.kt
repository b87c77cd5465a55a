/*
 * Formats display values for an Order. Date and slot helpers use delivery times first and fall
 * back to pickup. The date helpers return an empty string when neither start time exists, while
 * getSlotTime returns null instead. Cutoff helpers use a Dutch formatter, and the icon is chosen
 * by isHomeDelivery.
 */
package com.obdalio.services.order

import androidx.annotation.DrawableRes
import com.obdalio.base.extensions.toInstant
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.libraries.resources.R
import com.obdalio.services.order.dto.Order

fun Order.getOrderDate(): String = (delivery?.startDateTime ?: pickup?.startDateTime)?.let { DateFormatUtil.formatDateToString(it, "EEEE d MMMM") } ?: ""

fun Order.getOrderDateShort(): String = (delivery?.startDateTime ?: pickup?.startDateTime)?.let { DateFormatUtil.formatDateToString(it, "EEEE d MMM") } ?: ""

fun Order.getSlotTime(): String? = delivery?.run {
        DateFormatUtil.formatDateTimesToSlotString(startDateTime, endDateTime)
    } ?: pickup?.run {
        DateFormatUtil.formatDateTimesToSlotString(startDateTime, endDateTime)
    }

/**
 * The replace call removes every period from the formatted text, including any after abbreviated
 * day or month names.
 */
fun Order.getCutoffTime(): String = DateFormatUtil.getDutchFormatter("EEEE d MMM HH:mm").format(notNullOrderCutOffDate.toInstant()).replace(".", "")

fun Order.getCutoffTimeShort(): String = DateFormatUtil.getDutchFormatter("EE d MMM HH:mm").format(notNullOrderCutOffDate.toInstant()).replace(".", "")

@DrawableRes
fun Order.getOrderIcon(): Int = if (isHomeDelivery) {
        R.drawable.ic_delivery_van
    } else {
        R.drawable.ic_pickup
    }
