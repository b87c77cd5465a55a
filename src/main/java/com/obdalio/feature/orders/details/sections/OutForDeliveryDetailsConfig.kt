/*
 * Configures the READY_TO_DELIVER details as an extension lambda on OrderDetailsBuilder.
 */
package com.obdalio.feature.orders.details.sections

import com.obdalio.services.order.dto.Order

/**
 * [OrderDetailsConfig] for Order with [Order.OrderStatus.READY_TO_DELIVER] status.
 */
object OutForDeliveryDetailsConfig : OrderDetailsConfig {

    /**
     * withMessage and withDisabledOrderButton go into the withBaseSectionsConfig block, while the
     * secondary reuse button and disclaimers are called afterwards on the builder.
     */
    override val config: OrderDetailsBuilder.(Order) -> Unit = {
        withBaseSectionsConfig {
            withMessage()
            withDisabledOrderButton()
        }

        withReuseOrderButtonSecondary()
        withNotCompletedDisclaimers()
    }
}
