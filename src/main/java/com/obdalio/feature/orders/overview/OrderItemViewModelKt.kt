/*
 * Order extensions that build the delivery text shown in the overview list and tell home delivery
 * from pickup.
 */
@file:JvmName("OrderItemViewModelKt")

package com.obdalio.feature.orders.overview

import android.content.res.Resources
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.libraries.l10n.R
import com.obdalio.order.OrderSection
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.Order.OrderType
import com.obdalio.services.order.dto.fullTimeSlotDeliveryTime

/**
 * Open-section statuses show the full time slot. Otherwise the delivery date, then the pickup
 * date, is formatted. If neither date exists, or formatting gives null, it falls back to the
 * picked-up or created date.
 */
fun Order.getOrderDeliveryTime(resources: Resources): String {
    if (OrderSection.OPEN.statuses.contains(status)) return fullTimeSlotDeliveryTime
    val orderDate = delivery?.date ?: pickup?.date
    if (orderDate != null) {
        val formattedDeliveryDate =
            DateFormatUtil.formatDateToString(orderDate, "EE d MMM")
        if (formattedDeliveryDate != null) return formattedDeliveryDate
    }
    return getPickupOrCreatedDate(resources)
}

/**
 * A positive pickedUp timestamp wins. Zero falls back to the creation date inside the
 * order_creation_date template.
 */
private fun Order.getPickupOrCreatedDate(resources: Resources): String =
    if (pickedUp > 0L) DateFormatUtil.formatDateToString(
        pickedUp,
        "EE d MMM",
    )
    else resources.getString(
        R.string.order_creation_date,
        DateFormatUtil.formatDateToString(created, "EE d MMM"),
    )

internal fun Order.isHomeDelivery(): Boolean =
    type == OrderType.DELIVERY
