/*
 * Builds the details layout for an open order: a message plus amend, time-slot, service-code and
 * cancel actions, followed by not-completed disclaimers.
 */
package com.obdalio.feature.orders.details.sections

import com.obdalio.services.order.dto.Order

internal object OpenDetailsConfig : OrderDetailsConfig {
    override val config: OrderDetailsBuilder.(Order) -> Unit = {
        withBaseSectionsConfig {
            withMessage()
            withAmendOrderButton()
            withTimeSlotButton()
            withServiceCodeButton()
            withCancelOrderButton()
        }

        withNotCompletedDisclaimers()
    }
}
