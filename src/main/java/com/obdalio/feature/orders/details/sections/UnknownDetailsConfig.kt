package com.obdalio.feature.orders.details.sections

import com.obdalio.services.order.dto.Order

/**
 * [OrderDetailsConfig] for Orders with a status that has no dedicated config.
 */
object UnknownDetailsConfig : OrderDetailsConfig {

    /**
     * Only the base sections, with no message, buttons or disclaimers.
     */
    override val config: OrderDetailsBuilder.(Order) -> Unit = {
        withBaseSectionsConfig()
    }
}
