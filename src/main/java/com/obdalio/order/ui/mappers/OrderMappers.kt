/*
 * Derives the two address lines for an order. A delivery order splits its address string at
 * newlines and takes the first and second parts. Any other type uses the pickup location's name
 * and street address, and missing parts become empty strings.
 */
package com.obdalio.order.ui.mappers

import com.obdalio.services.order.dto.Order

fun Order.getAddressSecondLine(): String {
    return when (type) {
        Order.OrderType.DELIVERY -> getHdSubtitle(this)
        else -> pickup?.location?.streetAddress.orEmpty()
    }
}

fun Order.getAddressFirstLine(): String {
    return when (type) {
        Order.OrderType.DELIVERY -> getHdTitle(this)
        else -> pickup?.location?.name.orEmpty()
    }
}

private fun getHdTitle(order: Order): String = order.delivery?.address?.createAddressString()?.split('\n')?.firstOrNull().orEmpty()

private fun getHdSubtitle(order: Order): String = order.delivery?.address?.createAddressString()?.split('\n')?.getOrNull(1).orEmpty()
