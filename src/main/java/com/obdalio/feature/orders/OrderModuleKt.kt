/*
 * Registers with Koin how to build the orders feature: the order overview screen with its paging
 * source and separators, the order details screen with its many sections, and the analytics
 * tracking for both screens. Each binding is a factory whose lambda calls a matching provide
 * function, so construction is deferred until something resolves that type. Two named scopes are
 * also declared, and their contents come from the configure functions called inside them. Because
 * the value is internal, it can only be added to a Koin setup from inside this compilation module.
 */
package com.obdalio.feature.orders

import com.obdalio.feature.orders.details.OrderDetailsViewModel
import com.obdalio.feature.orders.details.analytics.OrderDetailsScreenTracking
import com.obdalio.feature.orders.details.sections.OrderDetailsBuilder
import com.obdalio.feature.orders.details.sections.OrderDetailsFactory
import com.obdalio.feature.orders.details.sections.button.AmendOrderSection
import com.obdalio.feature.orders.details.sections.button.CancelOrderSection
import com.obdalio.feature.orders.details.sections.button.OpenBarcodeSection
import com.obdalio.feature.orders.details.sections.button.OrderDisabledCancelSection
import com.obdalio.feature.orders.details.sections.button.RefundOrderSection
import com.obdalio.feature.orders.details.sections.button.ReuseOrderSection
import com.obdalio.feature.orders.details.sections.button.ServiceCodeSection
import com.obdalio.feature.orders.details.sections.button.TimeSlotSection
import com.obdalio.feature.orders.details.sections.button.actions.RefundContentPageCreator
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
import com.obdalio.feature.orders.details.sections.products.CollapsibleProductsFactory
import com.obdalio.feature.orders.details.sections.products.OrderProductToReplaceViewModel
import com.obdalio.feature.orders.details.sections.products.ProductsSection
import com.obdalio.feature.orders.details.sections.status.OrderStatusSection
import com.obdalio.feature.orders.overview.OrderItemViewModel
import com.obdalio.feature.orders.overview.OrderOverviewViewModel
import com.obdalio.feature.orders.overview.analytics.OrderOverviewScreenTracking
import com.obdalio.feature.orders.overview.paging.OrderOverviewPagingSource
import com.obdalio.feature.orders.overview.paging.OrderOverviewSeparatorCreator
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The module block only records definitions; no lambda below runs until its type is requested.
 * That means a definition may depend on types declared later in the list.
 */
internal val ordersModule: Module = module {
    // The explicit type argument binds the result under exactly that type, so callers must ask for
    // OrderOverviewViewModel itself and not a subtype of it.
    factory<OrderOverviewViewModel> { provideOrderOverviewViewModel() }
    factory<OrderDetailsViewModel> { provideOrderDetailsViewModel() }
    factory<OrderProductToReplaceViewModel> { provideOrderProductToReplaceViewModel() }
    factory<CollapsibleProductsFactory> { provideCollapsibleProductsFactory() }
    // Each detail section from here down is a factory, so every resolution builds a new section
    // instance and nothing is shared between two detail screens.
    factory<ProductsSection> { provideProductsSection() }
    factory<DeliveryDateSection> { provideDeliveryDateSection() }
    factory<DeliveryInfoSection> { provideDeliveryInfoSection() }
    factory<OrderStatusSection> { provideOrderStatusSection() }
    factory<PricesSection> { providePricesSection() }
    factory<AmendOrderSection> { provideAmendOrderSection() }
    factory<TimeSlotSection> { provideTimeSlotSection() }
    factory<ReuseOrderSection> { provideReuseOrderSection() }
    factory<RefundOrderSection> { provideRefundOrderSection() }
    factory<MessageSection> { provideMessageSection() }
    factory<OpenBarcodeSection> { provideOpenBarcodeSection() }
    factory<CancelOrderSection> { provideCancelOrderSection() }
    factory<OrderDisabledCancelSection> { provideOrderDisabledCancelSection() }
    factory<ServiceCodeSection> { provideServiceCodeSection() }
    // These disclaimer sections are bound under their concrete class names, so each one is
    // requested separately rather than as a list.
    factory<NixSection> { provideNixSection() }
    factory<PaymentMethodSection> { providePaymentMethodSection() }
    factory<PriceDisclaimerSection> { providePriceDisclaimerSection() }
    factory<CardIconsSection> { provideCardIconsSection() }
    factory<BTWDisclaimerSection> { provideBTWDisclaimerSection() }
    factory<ExtrasSection> { provideExtrasSection() }
    // The builder and the factory are registered like the sections they presumably combine;
    // swapping either to a singleton would make one instance outlive each screen.
    factory<OrderDetailsBuilder> { provideOrderDetailsBuilder() }
    factory<OrderDetailsFactory> { provideOrderDetailsFactory() }
    factory<RefundContentPageCreator> { provideRefundContentPageCreator() }
    // Each resolution yields a fresh item view model, so no state is shared between list rows.
    factory<OrderItemViewModel> { provideOrderItemViewModel() }
    factory<OrderOverviewScreenTracking> { provideOrderOverviewScreenTracking() }
    factory<OrderDetailsScreenTracking> { provideOrderDetailsScreenTracking() }
    factory<OrderOverviewSeparatorCreator> { provideOrderOverviewSeparatorCreator() }
    // A paging source is built anew on every resolution, which suits a source that should not be
    // reused once it has been invalidated.
    factory<OrderOverviewPagingSource> { provideOrderOverviewPagingSource() }

    // Definitions added by the configure call are visible only through a Koin scope created with
    // this exact qualifier string, so a typo here or at the creation site makes them unresolvable.
    scope(named("empty_orders_reservation_bus_scope")) {
        configureEmptyOrdersReservationBusScope()
    }
    // The order event bus scope works the same way: its instances live only as long as a scope
    // opened with this name.
    scope(named("order_event_bus_scope")) {
        configureOrderEventBusScope()
    }
}
