/*
 * Data-binding adapters that fill TextViews from the open-order list or from a chosen date. They
 * pick a single-order or multiple-order string resource based on the list size. Only the first
 * order supplies the date, time and cut-off that are shown. Dates arrive as epoch Longs, are
 * turned into Instants and are formatted with the two patterns below.
 */
package com.obdalio.feature.basket

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.obdalio.base.extensions.toInstant
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.basketlegacy.domain.data.ecommerce.Order
import java.util.Locale

private const val DUTCH_TIME_FORMATTER = "EEEE HH:mm"
private const val DUTCH_DATE_FORMATTER = "EEEE d MMM"

/**
 * Shows the first order's delivery or pickup date and time, or empty text for a null or empty
 * list; order types other than delivery and pickup give no date or time.
 */
@BindingAdapter("openOrders")
fun TextView.setAmendOrderMessage(orders: List<Order>?) {
    val text = if (!orders.isNullOrEmpty()) {
        val openOrder = orders[0]
        val openOrderDate = when (openOrder.type) {
            Order.OrderType.DELIVERY -> openOrder.delivery?.date
            Order.OrderType.PICKUP -> openOrder.pickup?.date
            else -> null
        }
        val openOrderTime = when (openOrder.type) {
            Order.OrderType.DELIVERY -> openOrder.delivery?.time
            Order.OrderType.PICKUP -> openOrder.pickup?.time
            else -> null
        }
        val dateTimeAsString = DateFormatUtil.getDutchFormatter(DUTCH_DATE_FORMATTER).format((openOrderDate ?: 0L).toInstant()) + " " + openOrderTime
        val dateTimeCapitalized = dateTimeAsString.capitalize(Locale.getDefault())

        // For example, three orders wrap the capitalized date in the multiple-orders message,
        // while one order shows it bare.
        if (orders.size > 1) {
            context.getString(R.string.amend_order_multiple_open_orders, dateTimeCapitalized)
        } else {
            dateTimeCapitalized
        }
    } else {
        ""
    }

    setText(text)
}

@BindingAdapter("orderDate")
fun TextView.setOrderDate(date: Long?) {
    text = context.getString(R.string.amend_order_select_order_date, DateFormatUtil.getDutchFormatter(DUTCH_DATE_FORMATTER).format((date ?: 0L).toInstant()))
}

@BindingAdapter("openOrdersTitle")
fun TextView.setTitle(orders: List<Order>?) {
    // A null list counts as size 0, so null, empty and one-order lists all get the single-order
    // title.
    text = if ((orders?.size ?: 0) > 1) {
        context.getString(R.string.basket_multiple_open_orders_title)
    } else {
        context.getString(R.string.basket_open_order_title)
    }
}

@BindingAdapter("orderCutoffDate")
fun TextView.setCutoffDate(orders: List<Order>?) {
    // With a null or empty list the date is null, so the text is cleared.
    val date = orders?.firstOrNull()?.getNotNullOrderCutOffDate()
    text = if (date != null) {
        if ((orders?.size ?: 0) > 1) {
            context.getString(R.string.amend_order_multiple_orders_cutoff_date, DateFormatUtil.getDutchFormatter(DUTCH_TIME_FORMATTER).format(date.toInstant()))
        } else {
            context.getString(R.string.amend_order_single_order_cutoff_date, DateFormatUtil.getDutchFormatter(DUTCH_TIME_FORMATTER).format(date.toInstant()))
        }
    } else {
        ""
    }
}
