/*
 * Converts a pre-reserved time slot result into the row item shown on screen. The mapper turns the
 * expiry date into a localized label, picks an icon from the fulfilment type, and uses a private
 * helper for the delivery text, which is the weekday and date followed by the slot time range.
 */
package com.obdalio.feature.checkout.timeslotselection.prereservedslot

import com.obdalio.base.core.Text
import com.obdalio.base.extensions.toInstant
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.libraries.l10n.R
import com.obdalio.services.checkout.storefinder.PreReservedTimeSlotItemResult
import com.obdalio.services.checkout.storefinder.PreReserviceTimeSlotFulfilmentType

internal fun PreReservedTimeSlotItemResult.mapToPreReservedSlotItem(): PreReservedSlotItem {
    val expirationTime = Text.of(
        R.string.pre_selected_slots_due_date,
        DateFormatUtil.getDutchFormatter("EE d MMM").format(validToDate.time.toInstant())
    )
    // Any fulfilment type other than home delivery or collection gets a null icon.
    val fulfilmentIconResId = when (fulfilmentType) {
        PreReserviceTimeSlotFulfilmentType.HOME_DELIVERY -> com.obdalio.libraries.resources.R.drawable.ic_delivery_van
        PreReserviceTimeSlotFulfilmentType.COLLECTION -> com.obdalio.libraries.resources.R.drawable.ic_pickup
        else -> null
    }
    return PreReservedSlotItem(
        reservationID,
        getSlotTimeWithDay(this),
        expirationTime,
        fulfilmentIconResId
    )
}

private fun getSlotTimeWithDay(item: PreReservedTimeSlotItemResult): String {
    val slotTime =
        DateFormatUtil.formatDateTimesToSlotString(item.startDateTime.time, item.endDateTime.time)
    // The first letter of the day name is made uppercase, then a space and the slot range are
    // appended.
    return DateFormatUtil.getDutchFormatter("EEEE d MMM").format(
        item.startDateTime.time.toInstant()
    )
        .replaceFirstChar { it.uppercase() } + " $slotTime"
}
