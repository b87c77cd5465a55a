/*
 * Events raised from order details: CancelOrder carries the order id, TrackButtonClick the clicked
 * button's Text.
 */
package com.obdalio.feature.orders.details

import com.obdalio.base.core.Text

sealed class OrderDetailsEvent {
    data class CancelOrder(val orderId: String) : OrderDetailsEvent()
    data class TrackButtonClick(val clickText: Text) : OrderDetailsEvent()
}
