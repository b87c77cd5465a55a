/*
 * Turns an order into the status list item for the order details screen: build maps the order's
 * status to an OrderDetailStatus, then wraps it in an OrderStatusViewModel. Any status not matched
 * below becomes Unknown, which has no icon and empty text.
 */
package com.obdalio.feature.orders.details.sections.status

import android.content.res.Resources
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.feature.orders.details.sections.OrderDetailsSection
import com.obdalio.libraries.l10n.R
import com.obdalio.services.order.dto.Order

class OrderStatusSection(private val resources: Resources) : OrderDetailsSection {

    override fun build(order: Order): ListItemViewModel {
        val orderStatus = getOrderStatus(order)
        return OrderStatusViewModel(orderStatus)
    }

    private fun getOrderStatus(order: Order): OrderDetailStatus =
        when (order.status) {
            Order.OrderStatus.OPEN ->
                OrderDetailStatus.Open
            Order.OrderStatus.PROCESSING ->
                OrderDetailStatus.InProcess
            Order.OrderStatus.READY_TO_DELIVER ->
                OrderDetailStatus.OutForDelivery
            Order.OrderStatus.READY_TO_PICKUP ->
                OrderDetailStatus.ReadyToPickup
            Order.OrderStatus.COMPLETED -> {
                // Completed orders put the formatted pickedUp time into the message chosen below.
                // The string is resolved here through resources, so Delivered holds finished text
                // rather than a resource id.
                val time = DateFormatUtil.formatDateToTime(order.pickedUp)
                val message =
                    if (order.isHomeDelivery) R.string.order_status_completed_hd_description else R.string.order_status_completed_pup_description
                OrderDetailStatus.Delivered(
                    resources.getString(message, time)
                )
            }
            Order.OrderStatus.CANCELLED ->
                OrderDetailStatus.Cancelled
            // Uncollected and rejected orders share one status. Only the resource id is passed on,
            // and the text chosen depends on whether the order was home delivery or pickup.
            Order.OrderStatus.UNCOLLECTED,
            Order.OrderStatus.REJECTED -> {
                val message =
                    if (order.isHomeDelivery) R.string.order_status_uncollected_rejected_hd else R.string.order_status_uncollected_rejected_pup
                OrderDetailStatus.RejectedUncollected(
                    message
                )
            }
            else ->
                OrderDetailStatus.Unknown
        }
}
