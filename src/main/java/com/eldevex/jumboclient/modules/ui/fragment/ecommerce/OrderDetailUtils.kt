package com.eldevex.jumboclient.modules.ui.fragment.ecommerce

import android.view.View
import android.widget.TextView
import com.eldevex.jumboclient.modules.ui.view.ecommerce.OrderPickUpPointView
import com.obdalio.base.extensions.toInstant
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.legacy.ui.R
import com.obdalio.services.order.dto.Order
import java.util.Locale

private val formatterPickupDate = DateFormatUtil.getDutchFormatter("EEEE d MMMM yyyy")

/**
 * Date line and time line of a slot, e.g. "Maandag 3 juni 2024\n10:00 - 12:00 uur". The Dutch weekday comes
 * out lowercase, so the first character is upper-cased.
 */
private fun OrderDetailFragment.slotText(date: Long, time: String): String {
    val text = formatterPickupDate.format(date.toInstant()) + "\n" + time +
        getString(R.string.core_label_timeHours_format, "")
    return text.substring(0, 1).uppercase(Locale.getDefault()) + text.substring(1)
}

/**
 * Shows the home delivery address and slot in the pickup section of the order header; the pickup wrapper is
 * hidden and the section title reads as home delivery. The order must carry delivery data.
 */
fun OrderDetailFragment.populateDeliveryAddress(order: Order) {
    val delivery = order.delivery ?: return
    pickupPointViewGroup?.visibility = View.VISIBLE
    val root = view ?: return
    root.findViewById<View>(R.id.pickup_point_view_wrapper)?.visibility = View.GONE
    root.findViewById<View>(R.id.delivery_view_wrapper)?.visibility = View.VISIBLE
    root.findViewById<TextView>(R.id.delivery_time)?.text = slotText(delivery.date, delivery.time)
    root.findViewById<TextView>(R.id.delivery_location)?.text = delivery.address.createAddressString()
    root.findViewById<TextView>(R.id.pickup_title)?.setText(R.string.orders_label_homeDelivery)
}

/**
 * Shows the pickup point and slot in the pickup section of the order header. The order must carry pickup
 * data.
 */
fun OrderDetailFragment.populatePickUpPointView(order: Order) {
    val pickup = order.pickup ?: return
    pickupPointViewGroup?.visibility = View.VISIBLE
    val point = pickupPoint
    if (point is OrderPickUpPointView) {
        point.setPickUpPoint(pickup)
        return
    }
    val root = view ?: return
    root.findViewById<View>(R.id.delivery_view_wrapper)?.visibility = View.GONE
    root.findViewById<View>(R.id.pickup_point_view_wrapper)?.visibility = View.VISIBLE
    root.findViewById<TextView>(R.id.pickup_time)?.text = slotText(pickup.date, pickup.time)
    // Three lines: location name, street address, city.
    root.findViewById<TextView>(R.id.pickup_location)?.text =
        pickup.location.name.orEmpty() + "\n" + pickup.location.streetAddress.orEmpty() + "\n" +
            pickup.location.cityName.orEmpty()
}
