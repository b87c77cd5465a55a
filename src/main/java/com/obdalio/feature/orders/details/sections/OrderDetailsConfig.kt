/*
 * Describes an order details layout as a lambda run on an OrderDetailsBuilder. It also supplies
 * shared helper chains that implementations can call inside that lambda to add common groups of
 * sections in a fixed order.
 */
package com.obdalio.feature.orders.details.sections

import com.obdalio.feature.orders.details.sections.button.OrderButtonConfig
import com.obdalio.feature.orders.details.sections.button.OrderButtonStyle
import com.obdalio.services.order.dto.Order
import com.obdalio.uicomponent.views.Margin

interface OrderDetailsConfig {
    val config: OrderDetailsBuilder.(Order) -> Unit

    /**
     * Optional topSections are added right after the status section and before the delivery date,
     * so they appear between the two.
     */
    fun OrderDetailsBuilder.withBaseSectionsConfig(
        topSections: (OrderDetailsBuilder.() -> Unit)? = null
    ) = apply {
        withOrderStatus()
        topSections?.invoke(this)
        withDeliveryDate()
        withDeliveryInfo()
        withOrderProducts()
        withOrderPrices()
        withExtrasSection()
    }

    /**
     * The primary reuse button takes an optional bottom margin, while the secondary variant below
     * always gets a medium top margin.
     */
    fun OrderDetailsBuilder.withReuseOrderButtonPrimary(
        bottomMargin: Margin = Margin.NONE,
    ) = apply {
        withReuseOrderButton(
            OrderButtonConfig.ReuseOrderButtonConfig(
                buttonStyle = OrderButtonStyle.PRIMARY,
                bottomMargin = bottomMargin
            )
        )
    }

    fun OrderDetailsBuilder.withReuseOrderButtonSecondary() = apply {
        withReuseOrderButton(
            OrderButtonConfig.ReuseOrderButtonConfig(
                buttonStyle = OrderButtonStyle.SECONDARY,
                topMargin = Margin.MEDIUM,
            )
        )
    }

    fun OrderDetailsBuilder.withNotCompletedDisclaimers() = apply {
        withNixSection()
        withPaymentMethodSection()
        withPriceDisclaimerSection()
        withCardIconsSection()
    }

    /**
     * Unlike the not-completed set, this drops the nix and price disclaimers and adds the BTW
     * disclaimer after the card icons.
     */
    fun OrderDetailsBuilder.withCompletedDisclaimers() = apply {
        withPaymentMethodSection()
        withCardIconsSection()
        withBTWDisclaimerSection()
    }
}
