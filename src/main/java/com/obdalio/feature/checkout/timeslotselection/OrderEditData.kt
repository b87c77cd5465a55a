/*
 * Holds an order's booking data, its state before and after an edit, and unavailable products,
 * empty by default.
 */
package com.obdalio.feature.checkout.timeslotselection

import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.OrderProduct

data class OrderEditData (
    val orderBookingData: BookingData,
    val orderDetailsBeforeEdit : Order,
    val orderDetailsAfterEdit : Order,
    val unavailableProducts : List<OrderProduct> = emptyList()
)
