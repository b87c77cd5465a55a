/*
 * Assembles the row view models for an order details screen from section objects that it resolves
 * through Koin. Each with* call appends one section to an internal list and returns the builder,
 * so calls can be chained. applyConfig lets an OrderDetailsConfig run such a chain. build then
 * asks each collected section whether it shows for the given order, and builds the visible ones in
 * insertion order.
 */
package com.obdalio.feature.orders.details.sections

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.details.sections.button.AmendOrderSection
import com.obdalio.feature.orders.details.sections.button.CancelOrderSection
import com.obdalio.feature.orders.details.sections.button.OpenBarcodeSection
import com.obdalio.feature.orders.details.sections.button.OrderButtonConfig
import com.obdalio.feature.orders.details.sections.button.OrderDisabledCancelSection
import com.obdalio.feature.orders.details.sections.button.RefundOrderSection
import com.obdalio.feature.orders.details.sections.button.ReuseOrderSection
import com.obdalio.feature.orders.details.sections.button.ServiceCodeSection
import com.obdalio.feature.orders.details.sections.button.TimeSlotSection
import com.obdalio.feature.orders.details.sections.delivery.DeliveryDateSection
import com.obdalio.feature.orders.details.sections.delivery.DeliveryInfoSection
import com.obdalio.feature.orders.details.sections.disclaimer.btw.BTWDisclaimerSection
import com.obdalio.feature.orders.details.sections.disclaimer.cardicons.CardIconsSection
import com.obdalio.feature.orders.details.sections.disclaimer.nix.NixSection
import com.obdalio.feature.orders.details.sections.disclaimer.paymentmethod.PaymentMethodSection
import com.obdalio.feature.orders.details.sections.disclaimer.price.PriceDisclaimerSection
import com.obdalio.feature.orders.details.sections.extras.ExtrasSection
import com.obdalio.feature.orders.details.sections.message.MessageSection
import com.obdalio.feature.orders.details.sections.prices.PricesSection
import com.obdalio.feature.orders.details.sections.products.ProductsSection
import com.obdalio.feature.orders.details.sections.status.OrderStatusSection
import com.obdalio.services.order.dto.Order
import org.koin.core.parameter.parametersOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class OrderDetailsBuilder : KoinComponent {
    /**
     * Insertion order is the display order, and nothing removes duplicates, so calling the same
     * with* method twice yields that section twice.
     */
    private val sections: MutableList<OrderDetailsSection> = mutableListOf()

    fun withDeliveryDate() = apply {
        // Every with* method resolves its section from Koin at call time, so the matching
        // definition must be registered before the call or get throws.
        sections += get<DeliveryDateSection>()
    }

    fun withDeliveryInfo() = apply {
        sections += get<DeliveryInfoSection>()
    }

    fun withOrderProducts() = apply {
        sections += get<ProductsSection>()
    }

    fun withOrderPrices() = apply {
        sections += get<PricesSection>()
    }

    fun withOrderStatus() = apply {
        sections += get<OrderStatusSection>()
    }

    fun withAmendOrderButton() = apply {
        sections += get<AmendOrderSection>()
    }

    fun withTimeSlotButton() = apply {
        sections += get<TimeSlotSection>()
    }

    fun withReuseOrderButton(reuseOrderConfig: OrderButtonConfig.ReuseOrderButtonConfig) = apply {
        // parametersOf hands the button config to the ReuseOrderSection definition, which must
        // accept it as an injected parameter.
        sections += get<ReuseOrderSection> { parametersOf(reuseOrderConfig) }
    }

    fun withRefundOrderButton() = apply {
        sections += get<RefundOrderSection>()
    }

    fun withDisabledOrderButton() = apply {
        sections += get<OrderDisabledCancelSection>()
    }

    fun withCancelOrderButton() = apply {
        sections += get<CancelOrderSection>()
    }

    fun withMessage() = apply {
        sections += get<MessageSection>()
    }

    fun withOpenBarcodeButton() = apply {
        sections += get<OpenBarcodeSection>()
    }

    fun withServiceCodeButton() = apply {
        sections += get<ServiceCodeSection>()
    }

    fun withNixSection() = apply {
        sections += get<NixSection>()
    }

    fun withPaymentMethodSection() = apply {
        sections += get<PaymentMethodSection>()
    }

    fun withPriceDisclaimerSection() = apply {
        sections += get<PriceDisclaimerSection>()
    }

    fun withCardIconsSection() = apply {
        sections += get<CardIconsSection>()
    }

    fun withBTWDisclaimerSection() = apply {
        sections += get<BTWDisclaimerSection>()
    }

    fun withExtrasSection() = apply {
        sections += get<ExtrasSection>()
    }

    fun applyConfig(orderDetailsConfig: OrderDetailsConfig, order: Order) = apply {
        // Runs the config lambda with this builder as receiver. Existing sections are kept, so
        // call clear first when re-applying a config to the same builder.
        orderDetailsConfig.config.invoke(this, order)
    }

    /**
     * Empties the section list so the builder can be reused for another config.
     */
    fun clear() = apply { sections.clear() }

    /**
     * Visibility is checked on every call, so one builder can give different results for different
     * orders. For example, sections status, deliveryDate and products, with deliveryDate hidden,
     * give two items: status, then products. An empty section list yields an empty result.
     */
    fun build(order: Order): List<ListItemViewModel> = sections.filter { it.isVisible(order) }.map { it.build(order) }
}
