@file:JvmName("OrderMapperKt")

package com.obdalio.feature.checkout.confirmation.mappers

import com.obdalio.base.utils.DateFormatUtil

/**
 * Event label for delivery orders; every other order type is labelled pickup.
 */
const val homeDeliveryType = "home-delivery"

const val pickupDeliveryType = "pickup"

/**
 * The date of a given start time, in the pattern of the order's own date; null without one.
 */
internal fun overrideDate(orderStartTime: Long?): String? =
    orderStartTime?.let { DateFormatUtil.formatDateToString(it, "EEEE d MMMM") }

/**
 * The slot of given start and end times; null unless both are given.
 */
internal fun overrideSlot(orderStartTime: Long?, orderEndTime: Long?): String? =
    if (orderStartTime != null && orderEndTime != null) {
        DateFormatUtil.formatDateTimesToSlotString(orderStartTime, orderEndTime)
    } else null
