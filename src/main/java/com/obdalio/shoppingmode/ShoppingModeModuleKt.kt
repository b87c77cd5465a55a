/*
 * Registers shopping-mode objects with Koin so other code can obtain them by type. Four bindings
 * are singletons shared through the container, while ModeAnalyticsTracker is rebuilt on every
 * request. Each constructor argument comes from another Koin definition, so those definitions must
 * be loaded with this module or creation fails when the object is first requested.
 */
@file:JvmName("ShoppingModeModuleKt")

package com.obdalio.shoppingmode

import com.obdalio.base.core.providers.OrderDateProvider
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.jobmanager.JobManager
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.order.amendorder.analytics.AmendOrderTrackingHelper
import com.obdalio.services.order.amendorder.repository.AmendOrderRepository
import com.obdalio.services.shoppingmode.ShoppingModeManager
import com.obdalio.services.shoppingmode.ShoppingModeState
import com.obdalio.shoppingmode.cancellation.amendorder.AmendOrderErrorManager
import com.obdalio.shoppingmode.config.ShoppingListConfigFactory
import com.obdalio.shoppingmode.manager.ModeAnalyticsTracker
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import com.obdalio.shoppingmode.repository.ShoppingListRepositoryImpl
import com.obdalio.shoppingmode.timetravel.OrderDateProviderImpl
import org.koin.dsl.module

val shoppingModeModule = module {
    single<ShoppingListRepository> {
        // Each bare get() takes its type from the matching constructor parameter, so the argument
        // order must follow the constructor.
        ShoppingListRepositoryImpl(get(), get(), get())
    }
    single<ShoppingListConfigFactory> {
        // Explicit type arguments make each lookup independent of type inference.
        ShoppingListConfigFactory(
            get<BasketRepository>(),
            get<BasketTrackingHelper>(),
            get<AmendOrderRepository>(),
            get<AmendOrderTrackingHelper>(),
            get<ShoppingModeState>()
        )
    }
    single<AmendOrderErrorManager> {
        AmendOrderErrorManager(
            get<AmendOrderRepository>(),
            get<BasketRepository>(),
            get<JumboSharedPreferences>(),
            get<JobManager>(),
            get<RemoteLogger>(),
            get<ShoppingModeManager>()
        )
    }
    single<OrderDateProvider> {
        // Callers asking for the OrderDateProvider interface receive this implementation.
        OrderDateProviderImpl(get(), get())
    }
    // A factory gives each caller its own tracker, so no tracker instance is shared.
    factory<ModeAnalyticsTracker> {
        ModeAnalyticsTracker(
            get<FirebaseAnalyticsAdapter>()
        )
    }
}
