/*
 * Picks the date to show for an order and formats it as lowercase weekday, day and month text.
 */
package com.obdalio.feature.orders.details.sections.title

import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.services.order.dto.Order

object TitleSection {
    fun getDeliveryDate(order: Order): String {
        // Fallback order is delivery date, then pickup date, then pickedUp if it is positive,
        // otherwise created. For example, with no delivery or pickup and pickedUp 0, created is
        // used.
        val dateInMillis = order.delivery?.date ?: order.pickup?.date ?: if (order.pickedUp > 0) order.pickedUp else order.created
		return DateFormatUtil.formatDateToString(dateInMillis, "EE d MMMM").lowercase()
    }
}
