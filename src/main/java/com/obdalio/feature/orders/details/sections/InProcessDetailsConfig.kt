/*
 * Builds the details layout for an in-process order: a message and a disabled order button inside
 * the base sections, then a secondary reuse button and not-completed disclaimers.
 */
package com.obdalio.feature.orders.details.sections

import com.obdalio.services.order.dto.Order

internal object InProcessDetailsConfig : OrderDetailsConfig {
    override val config: OrderDetailsBuilder.(Order) -> Unit = { order ->
        withBaseSectionsConfig {
            withMessage()

            // Only pickup orders get the barcode button.
            if (order.type == Order.OrderType.PICKUP) {
                withOpenBarcodeButton()
            }

            withDisabledOrderButton()
        }

        withReuseOrderButtonSecondary()
        withNotCompletedDisclaimers()
    }
}
