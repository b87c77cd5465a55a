/*
 * Declares the order library's Koin bindings: factory entries build a new object on each lookup,
 * single entries share one object per container, and the scoped pair lives only inside a scope
 * opened under the named qualifier.
 */
package com.obdalio.order

import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.eventbus.SubscriptionManager
import com.obdalio.order.delivery.analytics.DeliveryTrackingState
import com.obdalio.order.relevantordercell.RelevantOrderCellFactory
import com.obdalio.order.relevantordercell.TimeProvider
import com.obdalio.order.relevantordercell.TimeProviderImpl
import com.obdalio.order.relevantordercell.analytics.RelevantOrderCellTracking
import com.obdalio.order.relevantordercell.factory.RelevantOrderRepoFactory
import com.obdalio.order.relevantordercell.repository.RelevantOrderRepositoryImpl
import com.obdalio.order.validator.unavailableproducts.UnavailableProductsData
import com.obdalio.order.validator.unavailableproducts.UnavailableProductsWarningViewModel
import com.obdalio.services.order.relevantorder.RelevantOrderRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val orderLibraryModule = module {

    //region Relevant Order
    factory { RelevantOrderCellFactory(get(), get()) }
    factory { DeliveryTrackingState() }

    factory {
        RelevantOrderCellTracking(
            get(),
            get(),
            get(),
            androidContext().resources
        )
    }

    // Bound to the interface type, so lookups must ask for TimeProvider rather than
    // TimeProviderImpl.
    single<TimeProvider> { TimeProviderImpl() }

    single<RelevantOrderRepository> { RelevantOrderRepositoryImpl(get()) }

    single {
        RelevantOrderRepoFactory(get(), get(), get())
    }
    //endregion

    scope(named("unavailable_products_warning_event_bus_scope")) {
        scoped { EventBus() }
        // Created once per scope, so only the bus passed on the first lookup within that scope is
        // used.
        scoped { (bus: EventBus) -> SubscriptionManager(bus) }
    }
    // Callers must pass the warning data as a parameter, and each lookup builds a fresh view
    // model.
    factory { (data: UnavailableProductsData) ->
        UnavailableProductsWarningViewModel(data)
    }
}
