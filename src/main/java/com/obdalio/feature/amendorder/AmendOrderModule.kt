/*
 * Wires the amend-order feature into Koin with one view-model factory and three singletons. The
 * view model gets its order id at creation time and takes every other collaborator from the
 * container, including the tracker and basket handler defined here. Definitions are resolved
 * lazily on first request, so their order in this block does not matter.
 */
package com.obdalio.feature.amendorder

import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.feature.amendorder.analytics.AmendOrderScreenAnalyticsTracker
import com.obdalio.feature.amendorder.basket.BasketOperationsHandler
import com.obdalio.feature.amendorder.onboarding.AmendOrderOnboardingTracking
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.product.sorting.CategoriesMixin
import com.obdalio.product.sorting.ShoppingListProductSorter
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.order.OrderRepository
import com.obdalio.services.order.amendorder.repository.AmendOrderRepository
import com.obdalio.services.shoppingmode.ShoppingModeManager
import com.obdalio.services.sponsored.SponsoredProductsAmendOrderRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val amendOrderModule = module {
    // Callers must supply the order id through parametersOf. Each get resolves when the view model
    // is built and fails if no definition for that type is loaded. The resources need
    // androidContext to have been set when Koin started.
    viewModel { (orderId: String) ->
        AmendOrderViewModel(
            orderId,
            get<AmendOrderRepository>(),
            get<OrderRepository>(),
            get<ShoppingModeManager>(),
            get<AmendOrderNavigation>(),
            androidContext().resources,
            get<AmendOrderBannerActions>(),
            get<BasketOperationsHandler>(),
            get<CategoriesMixin>(),
            get<ShoppingListProductSorter>(),
            get<JumboSharedPreferences>(),
            get<AmendOrderScreenAnalyticsTracker>(),
            get<RemoteLogger>(),
            get<FeatureToggleRepository>(),
            get<SponsoredProductsAmendOrderRepository>()
        )
    }

    // A single instance per Koin container, so every view model shares it.
    single<AmendOrderScreenAnalyticsTracker> {
        AmendOrderScreenAnalyticsTracker(
            sharedPreferences = get<JumboSharedPreferences>()
        )
    }

    single<AmendOrderOnboardingTracking> {
        AmendOrderOnboardingTracking(
            tracker = get<FirebaseAnalyticsAdapter>()
        )
    }

    // Shares the same AmendOrderRepository singleton as the view model.
    single<BasketOperationsHandler> {
        BasketOperationsHandler(
            get<BasketRepository>(),
            get<AmendOrderRepository>(),
            get<JumboSharedPreferences>()
        )
    }
}
