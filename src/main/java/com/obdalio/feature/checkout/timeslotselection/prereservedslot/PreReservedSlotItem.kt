/*
 * Describes one pre-reserved slot row: its id, delivery time text, expiry text and an optional
 * fulfilment icon.
 */
package com.obdalio.feature.checkout.timeslotselection.prereservedslot

import androidx.annotation.DrawableRes
import com.obdalio.base.core.Text

data class PreReservedSlotItem(
    val slotId: String,
    val expectedDeliveryTime: String,
    val reservationExpirationTime: Text,
    @DrawableRes val fulfilmentIconResId: Int?
)
