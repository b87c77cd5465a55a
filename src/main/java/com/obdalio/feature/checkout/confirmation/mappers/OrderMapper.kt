/*
 * Contract for mapping a service order DTO both to the UI order model and to confirmation tracking
 * data; OrderDetailsMapper implements both.
 */
package com.obdalio.feature.checkout.confirmation.mappers

import com.obdalio.feature.checkout.confirmation.analytics.OrderConfirmationTrackingData
import com.obdalio.services.account.user.Address
import com.obdalio.services.order.dto.Order

interface OrderMapper {
    fun mapToAnalytics(orderDto: Order, entrySource: String): OrderConfirmationTrackingData
    fun mapToUi(orderDto: Order, deliveryAddress: Address?, orderStartTime: Long?, orderEndTime: Long?): com.obdalio.order.ui.models.Order
}
