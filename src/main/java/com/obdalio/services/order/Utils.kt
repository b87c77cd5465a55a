package com.obdalio.services.order

import androidx.annotation.DrawableRes
import com.obdalio.base.extensions.toInstant
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.libraries.resources.R
import com.obdalio.services.order.dto.Order

/**
 * Delivery start wins over pickup start; an empty string when neither exists.
 */
val Order.orderDate: String
    get() = (delivery?.startDateTime ?: pickup?.startDateTime)?.let { DateFormatUtil.formatDateToString(it, "EEEE d MMMM") } ?: ""

val Order.orderDateShort: String
    get() = (delivery?.startDateTime ?: pickup?.startDateTime)?.let { DateFormatUtil.formatDateToString(it, "EEEE d MMM") } ?: ""

/**
 * Falls back to pickup when delivery is absent or yields no slot; null if both fail.
 */
val Order.slotTime: String?
    get() = delivery?.run {
        DateFormatUtil.formatDateTimesToSlotString(startDateTime, endDateTime)
    } ?: pickup?.run {
        DateFormatUtil.formatDateTimesToSlotString(startDateTime, endDateTime)
    }

/**
 * Every '.' is stripped, such as those after abbreviated day or month names.
 */
val Order.cutoffTime: String
    get() = DateFormatUtil.getDutchFormatter("EEEE d MMM HH:mm").format(notNullOrderCutOffDate.toInstant()).replace(".", "")

val Order.cutoffTimeShort: String
    get() = DateFormatUtil.getDutchFormatter("EE d MMM HH:mm").format(notNullOrderCutOffDate.toInstant()).replace(".", "")

val Order.orderIcon: Int
    @DrawableRes
    get() = if (isHomeDelivery) {
        R.drawable.ic_delivery_van
    } else {
        R.drawable.ic_pickup
    }
