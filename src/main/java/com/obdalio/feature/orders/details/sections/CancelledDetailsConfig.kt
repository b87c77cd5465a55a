/*
 * Builds the order-details layout for a cancelled order: the base sections, with only a
 * reuse-order button.
 */
package com.obdalio.feature.orders.details.sections

import com.obdalio.services.order.dto.Order
import com.obdalio.uicomponent.views.Margin

internal object CancelledDetailsConfig : OrderDetailsConfig {
    override val config: OrderDetailsBuilder.(Order) -> Unit = {
        withBaseSectionsConfig {
            // Primary style, with an X_SMALL bottom margin.
            withReuseOrderButtonPrimary(bottomMargin = Margin.X_SMALL)
        }
    }
}
