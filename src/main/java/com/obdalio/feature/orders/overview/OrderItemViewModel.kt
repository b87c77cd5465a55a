/*
 * Adapts one Order into a row of the order overview list, exposing the cut-off time, total amount,
 * icon, delivery text and a status string resource. Text values are getters, so each read is
 * formatted from the current order. The list diff treats two rows as the same item, with the same
 * contents, only when their orders are equal. Delivery text comes from the Order extension in the
 * companion Kt file, which needs the Resources held here.
 */
package com.obdalio.feature.orders.overview

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.toInstant
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.feature.orders.R
import com.obdalio.libraries.l10n.R as JumboR
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.Order.OrderStatus
import com.obdalio.services.order.getOrderIcon

class OrderItemViewModel(
    val order: Order,
    private val resources: Resources,
) : ListItemViewModel {

    override val layoutId: Int = R.layout.item_order

    /**
     * The cut-off time is shown only while the order is open, though cutoffTime can still be read
     * otherwise.
     */
    val cutoffTimeVisible: Boolean
        get() = order.isOpen

    /**
     * Formats the non-null cut-off date with weekday, day, month and 24-hour time, and turns a
     * null result into an empty string.
     */
    val cutoffTime: String
        get() = DateFormatUtil
            .getDutchFormatter("EE d MMM HH:mm")
            .format(order.notNullOrderCutOffDate.toInstant())
            .orEmpty()

    /**
     * An order with no prices or no total yields an empty string.
     */
    val orderAmount: String
        get() = order.prices?.total?.formattedString.orEmpty()

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean =
        newItem is OrderItemViewModel && newItem.order == order

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean =
        newItem is OrderItemViewModel && newItem.order == order

    @DrawableRes
    fun getOrderIcon(): Int = order.getOrderIcon()

    fun getOrderDeliveryTime(): String =
        order.getOrderDeliveryTime(resources = resources)

    @StringRes
    fun getOrderStatus(): Int =
        when (order.status) {
            OrderStatus.OPEN -> JumboR.string.order_status_open
            OrderStatus.PROCESSING -> JumboR.string.order_status_processing
            OrderStatus.READY_TO_PICKUP -> JumboR.string.order_status_ready_to_pickup
            OrderStatus.READY_TO_DELIVER -> JumboR.string.order_status_ready_to_deliver
            OrderStatus.COMPLETED ->
                if (order.isHomeDelivery()) JumboR.string.order_status_completed_HD
                else JumboR.string.order_status_completed_PUP
            OrderStatus.CANCELLED -> JumboR.string.order_status_cancelled_short
            OrderStatus.REJECTED,
            OrderStatus.UNCOLLECTED ->
                if (order.isHomeDelivery()) JumboR.string.order_status_uncollected_rejected_hd_short
                else JumboR.string.order_status_uncollected_rejected_pup_short
            else -> 0
        }
}
