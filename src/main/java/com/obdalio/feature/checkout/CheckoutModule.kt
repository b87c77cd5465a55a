/*
 * Declares the Koin dependency graph for the checkout feature: view models, time-slot and order
 * processors, repository factories and analytics trackers. View models are registered so that Koin
 * ties them to the Android owner that requests them. Most helpers are factories that build a fresh
 * object on each resolution, and two tracking helpers are singletons shared across the app.
 * Several entries hand construction to definition objects or to factory functions that receive the
 * caller's parameters. The module must be loaded into Koin before any of these types is injected.
 */
package com.obdalio.feature.checkout

import com.obdalio.agechecker.AgeCheckerTrackingHelper
import com.obdalio.feature.checkout.aftersales.thankyou.ThankYouViewModel
import com.obdalio.feature.checkout.analytics.AfterSalesAnalyticsScreenTracking
import com.obdalio.feature.checkout.analytics.CheckoutAnalytics
import com.obdalio.feature.checkout.analytics.HomeDeliverySelectionAnalyticsScreenTracking
import com.obdalio.feature.checkout.analytics.PreReservedSlotAnalyticsScreenTracking
import com.obdalio.feature.checkout.analytics.PupHdSelectionAnalyticsScreenTracking
import com.obdalio.feature.checkout.analytics.PupStoreSelectionAnalyticsScreenTracking
import com.obdalio.feature.checkout.changehdaddress.ChangeHdAddressViewModel
import com.obdalio.feature.checkout.confirmation.analytics.OrderConfirmationAnalyticsScreenTracking
import com.obdalio.feature.checkout.confirmation.processors.OrderProcessorFactory
import com.obdalio.feature.checkout.remindme.RemindMeTrackingHelper
import com.obdalio.feature.checkout.remindme.RemindMeViewModel
import com.obdalio.feature.checkout.timeslotselection.TimeSlotsRepositoryFactory
import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.StoreSelectionViewModel
import com.obdalio.feature.checkout.timeslotselection.prereservedslot.PreReservedSlotsScreen
import com.obdalio.feature.checkout.timeslotselection.prereservedslot.PreReservedViewModel
import com.obdalio.feature.checkout.timeslotselection.pupedit.PupEditViewModel
import com.obdalio.feature.checkout.timeslotselection.puphdselection.LocationSelectionViewModel
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.TimeSlotProcessorFactory
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process.HdCheckoutTimeSlotProcessor
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process.OrderTimeSlotProcessor
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process.PupCheckoutTimeSlotProcessor
import com.obdalio.feature.checkout.ui.CheckoutViewModel as ComposeCheckoutViewModel
import com.obdalio.services.checkout.storefinder.paging.StoresPagingSource
import java.time.LocalDate
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Order inside this block does not affect resolution, because Koin resolves get() only when an
 * instance is requested, so a definition may depend on one declared below it.
 */
val checkoutModule = module {
    viewModelOf(::PupEditViewModel)
    viewModel(definition = TimeSlotSelectionViewModelDefinition)
    viewModelOf(::StoreSelectionViewModel)
    viewModelOf(::RemindMeViewModel)
    // The lambda form passes this scope and the caller's parametersOf values to
    // OrderConfirmationViewModelFactory, so the caller must supply whatever parameters that
    // function reads.
    viewModel { parameters -> OrderConfirmationViewModelFactory(this, parameters) }
    viewModelOf(::ThankYouViewModel)
    viewModelOf(::PreReservedViewModel)
    viewModelOf(::ComposeCheckoutViewModel)
    viewModelOf(::LocationSelectionViewModel)
    viewModelOf(::ChangeHdAddressViewModel)
    factoryOf(::TimeSlotProcessorFactory)
    factory(definition = OrderTimeSlotRetrieverDefinition)
    factory(definition = StoreTimeSlotRetrieverDefinition)
    factory(definition = AddressTimeSlotRetrieverDefinition)
    factory(definition = DefaultTimeSlotRetrieverDefinition)
    factoryOf(::OrderTimeSlotProcessor)
    factoryOf(::HdCheckoutTimeSlotProcessor)
    factoryOf(::PupCheckoutTimeSlotProcessor)
    factoryOf(::OrderProcessorFactory)
    factory(definition = PlaceNewOrderProcessorFactory)
    factory(definition = AmendOrderProcessorFactory)
    factory(definition = OrderDetailsProcessorFactory)
    factory(definition = AmendOrderTimeSlotProcessorFactory)
    // One CheckoutTrackingHelper instance is shared and can also be resolved as
    // AgeCheckerTrackingHelper, so a request for either type returns the same object.
    singleOf(::CheckoutTrackingHelper) bind AgeCheckerTrackingHelper::class
    factoryOf(::PupStoreSelectionAnalyticsScreenTracking)
    factoryOf(::AfterSalesAnalyticsScreenTracking)
    factoryOf(::CheckoutAnalytics)
    single { RemindMeTrackingHelper(get()) }
    factoryOf(::OrderConfirmationAnalyticsScreenTracking)
    // Both constructor arguments are resolved by type from the graph, and a new paging source is
    // built per request rather than shared.
    factory { StoresPagingSource(get(), get()) }
    // This is a factory rather than a single, so LocalDate.now() is evaluated at each injection
    // and a consumer created after midnight sees the new date instead of the app's start date.
    factory { LocalDate.now() }
    factoryOf(::PupHdSelectionAnalyticsScreenTracking)
    // As with the order confirmation entry, the caller's parameters are forwarded together with
    // this scope, so the tracking object depends on what the requester passes in.
    factory { parameters -> SlotSelectionAnalyticsTrackingFactory(this, parameters) }
    factoryOf(::HomeDeliverySelectionAnalyticsScreenTracking)
    factoryOf(::TimeSlotsRepositoryFactory)
    factoryOf(::PreReservedSlotsScreen)
    factory { PreReservedSlotAnalyticsScreenTracking() }
}
