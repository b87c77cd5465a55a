/*
 * Adds the location row to the order details list. For delivery orders it shows the delivery
 * address. For any other type it shows the pickup location's name and street address. Missing data
 * becomes empty strings instead of failing.
 */
package com.obdalio.feature.orders.details.sections.delivery

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.details.sections.OrderDetailsSection
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.getOrderIcon

class DeliveryInfoSection : OrderDetailsSection {

    /**
     * Visible when delivery or pickup is non-null, because the elvis is evaluated before !=.
     */
    override fun isVisible(order: Order): Boolean = order.delivery ?: order.pickup != null

    override fun build(order: Order): ListItemViewModel {
        val icon = order.getOrderIcon()
        val title = getSectionTitle(order)
        val subtitle = getSectionSubtitle(order)

        return SimpleOrderDetailsListItemViewModel(
            itemIcon = icon,
            itemTitle = title,
            itemSubtitle = subtitle
        )
    }

    /**
     * Only DELIVERY uses the address. Every other type reads pickup, so a pickup order without a
     * location gets an empty subtitle and that line is hidden.
     */
    private fun getSectionSubtitle(order: Order): String {
        return when (order.type) {
            Order.OrderType.DELIVERY -> getHdSubtitle(order)
            else -> order.pickup?.location?.streetAddress.orEmpty()
        }
    }

    private fun getSectionTitle(order: Order): String {
        return when (order.type) {
            Order.OrderType.DELIVERY -> getHdTitle(order)
            else -> order.pickup?.location?.name.orEmpty()
        }
    }

    /**
     * The formatted address is split on newlines. For "Main St 1\n1234 AB City" the title is "Main
     * St 1".
     */
    private fun getHdTitle(order: Order): String {
        return order.delivery?.address
            ?.createAddressString()
            ?.split('\n')
            ?.firstOrNull().orEmpty()
    }

    /**
     * Takes the second line, "1234 AB City" in the example above. A single-line or null address
     * gives "", which hides the subtitle.
     */
    private fun getHdSubtitle(order: Order): String {
        return order.delivery?.address
            ?.createAddressString()
            ?.split('\n')
            ?.getOrNull(1).orEmpty()
    }
}
