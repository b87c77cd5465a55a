/*
 * Configures the READY_TO_PICKUP details as an extension lambda on OrderDetailsBuilder.
 */
package com.obdalio.feature.orders.details.sections

import com.obdalio.services.order.dto.Order

/**
 * [OrderDetailsConfig] for Order with [Order.OrderStatus.READY_TO_PICKUP] status.
 */
object ReadyToPickUpDetailsConfig : OrderDetailsConfig {

    override val config: OrderDetailsBuilder.(Order) -> Unit = {
        withBaseSectionsConfig {
            withMessage()
            // This withOpenBarcodeButton call, placed between the message and the disabled order
            // button, is the only difference from OutForDeliveryDetailsConfig.
            withOpenBarcodeButton()
            withDisabledOrderButton()
        }

        withReuseOrderButtonSecondary()
        withNotCompletedDisclaimers()
    }
}
