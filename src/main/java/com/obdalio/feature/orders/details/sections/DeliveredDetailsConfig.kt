/*
 * Builds the order-details layout for a delivered order: base sections with a reuse button, an
 * optional refund button, then completed-order disclaimers.
 */
package com.obdalio.feature.orders.details.sections

import com.obdalio.services.order.dto.Order
import com.obdalio.uicomponent.views.Margin
import org.koin.core.component.KoinComponent

internal object DeliveredDetailsConfig : OrderDetailsConfig, KoinComponent {
    override val config: OrderDetailsBuilder.(Order) -> Unit = { order ->
        withBaseSectionsConfig {
            // The margin is NONE when a refund button follows directly below; otherwise X_SMALL.
            withReuseOrderButtonPrimary(bottomMargin = if (order.allowsRefund) Margin.NONE else Margin.X_SMALL)

            if (order.allowsRefund) {
                withRefundOrderButton()
            }
        }

        withCompletedDisclaimers()
    }
}
