/*
 * Registers the orders feature with Koin: the order details and order overview view models, the
 * sections and helpers that make up the details screen, and two named scopes. Each get() inside a
 * definition is resolved from the Koin graph when the owning object is created, so every
 * dependency it names must be declared in a loaded module. Most definitions here are factories, so
 * each request creates a fresh instance rather than reusing a shared one.
 */
package com.obdalio.feature.orders

import com.obdalio.feature.orders.details.OrderDetailsViewModel
import com.obdalio.feature.orders.details.sections.button.AmendOrderSection
import com.obdalio.feature.orders.details.sections.button.CancelOrderSection
import com.obdalio.feature.orders.details.sections.button.OpenBarcodeSection
import com.obdalio.feature.orders.details.sections.button.OrderButtonConfig
import com.obdalio.feature.orders.details.sections.button.OrderDisabledCancelSection
import com.obdalio.feature.orders.details.sections.button.RefundOrderSection
import com.obdalio.feature.orders.details.sections.button.ReuseOrderSection
import com.obdalio.feature.orders.details.sections.button.ServiceCodeSection
import com.obdalio.feature.orders.details.sections.button.TimeSlotSection
import com.obdalio.feature.orders.details.sections.disclaimer.btw.BTWDisclaimerSection
import com.obdalio.feature.orders.details.sections.disclaimer.cardicons.CardIconsSection
import com.obdalio.feature.orders.details.sections.disclaimer.nix.NixSection
import com.obdalio.feature.orders.details.sections.disclaimer.paymentmethod.PaymentMethodSection
import com.obdalio.feature.orders.details.sections.disclaimer.price.PriceDisclaimerSection
import com.obdalio.feature.orders.details.sections.message.MessageSection
import com.obdalio.feature.orders.overview.OrderOverviewViewModel
import com.obdalio.feature.orders.details.analytics.OrderDetailsScreenTracking
import com.obdalio.feature.orders.details.sections.OrderDetailsBuilder
import com.obdalio.feature.orders.details.sections.OrderDetailsFactory
import com.obdalio.feature.orders.details.sections.button.actions.RefundContentPageCreator
import com.obdalio.feature.orders.details.sections.delivery.DeliveryDateSection
import com.obdalio.feature.orders.details.sections.delivery.DeliveryInfoSection
import com.obdalio.feature.orders.details.sections.extras.ExtrasSection
import com.obdalio.feature.orders.details.sections.prices.PricesSection
import com.obdalio.feature.orders.details.sections.products.CollapsibleProductsFactory
import com.obdalio.feature.orders.details.sections.products.OrderProductToReplaceViewModel
import com.obdalio.feature.orders.details.sections.products.ProductsSection
import com.obdalio.feature.orders.details.sections.status.OrderStatusSection
import com.obdalio.feature.orders.overview.OrderItemViewModel
import com.obdalio.feature.orders.overview.analytics.OrderOverviewScreenTracking
import com.obdalio.feature.orders.overview.paging.OrderOverviewPagingSource
import com.obdalio.feature.orders.overview.paging.OrderOverviewSeparatorCreator
import org.koin.core.qualifier.named
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin must load this module at startup before any of these definitions can be resolved.
 */
val ordersModule =
    module {

        // The order id comes from the injection call site as a definition parameter; for example,
        // passing parametersOf("123") makes orderId "123". Requesting this view model without that
        // parameter makes resolution fail.
        viewModel { (orderId: String) ->
            OrderDetailsViewModel(
                orderId = orderId,
                orderRepository = get(),
                orderDetailsFactory = get(),
                navigation = get(),
                analyticsTracker = get(),
                remoteLogger = get(),
                serviceChatHelper = get(),
                featureToggleRepository = get()
            )
        }

        // Takes no parameters. androidContext() works only when Koin was started with an Android
        // context; otherwise creating this view model throws.
        viewModel {
            OrderOverviewViewModel(
                analyticsTracker = get(),
                pagingSource = get(),
                resources = androidContext().resources,
                orderNavigation = get(),
                separatorCreator = get(),
                serviceChatHelper = get(),
                featureToggleRepository = get()
            )
        }

        // Sections
        factory { (config: OrderButtonConfig.ReuseOrderButtonConfig) -> ReuseOrderSection(reuseOrderButtonConfig = config) }
        // Each section is a factory, so every request gets its own instance. The reuse-order
        // section above also needs its button config passed as a parameter at the call site.
        factory { PriceDisclaimerSection() }
        factory { MessageSection() }
        // Each section instance is new per request, but the accountDao it receives is whatever
        // binding the graph provides.
        factory { PaymentMethodSection(accountDao = get()) }
        factory { CardIconsSection(accountDao = get()) }
        factory { ServiceCodeSection() }
        factory { OpenBarcodeSection() }
        factory { NixSection() }
        factory { RefundOrderSection() }
        factory { CancelOrderSection() }
        factory { BTWDisclaimerSection(accountDao = get()) }
        factory { AmendOrderSection() }
        factory { TimeSlotSection() }
        // Resources are read when the section is created, from the application context given to
        // Koin.
        factory { OrderDisabledCancelSection(androidContext().resources) }

        // These registrations take a prebuilt definition value instead of an inline lambda. The
        // explicit type argument fixes the type each one is bound under, so lookups must ask for
        // exactly that type.
        factory<OrderProductToReplaceViewModel>(definition = OrderProductToReplaceViewModelDefinition)
        factory<CollapsibleProductsFactory>(definition = CollapsibleProductsFactoryDefinition)
        factory<ProductsSection>(definition = ProductsSectionDefinition)
        factory<DeliveryDateSection>(definition = DeliveryDateSectionDefinition)
        factory<DeliveryInfoSection>(definition = DeliveryInfoSectionDefinition)
        factory<OrderStatusSection>(definition = OrderStatusSectionDefinition)
        factory<PricesSection>(definition = PricesSectionDefinition)
        factory<ExtrasSection>(definition = ExtrasSectionDefinition)
        factory<OrderDetailsBuilder>(definition = OrderDetailsBuilderDefinition)
        factory<OrderDetailsFactory>(definition = OrderDetailsFactoryDefinition)
        factory<RefundContentPageCreator>(definition = RefundContentPageCreatorDefinition)
        factory<OrderItemViewModel>(definition = OrderItemViewModelDefinition)
        factory<OrderOverviewScreenTracking>(definition = OrderOverviewScreenTrackingDefinition)
        factory<OrderDetailsScreenTracking>(definition = OrderDetailsScreenTrackingDefinition)
        factory<OrderOverviewSeparatorCreator>(definition = OrderOverviewSeparatorCreatorDefinition)
        factory<OrderOverviewPagingSource>(definition = OrderOverviewPagingSourceDefinition)

        // Declarations inside a named scope can only be reached from a scope instance created with
        // the same string qualifier, and their scoped instances live until that scope is closed.
        scope(named("empty_orders_reservation_bus_scope")) {
            EventBusScopeDsl(this)
        }
        // The same scoping rule applies here with its own qualifier, so code that creates this
        // scope must use exactly this string.
        scope(named("order_event_bus_scope")) {
            EventBusAndSubscriptionScopeDsl(this)
        }
    }
