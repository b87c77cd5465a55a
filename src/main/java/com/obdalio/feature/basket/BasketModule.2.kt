package com.obdalio.feature.basket

import com.obdalio.feature.basket.basket.BasketContentBuilder
import com.obdalio.feature.basket.basket.BasketViewModel
import com.obdalio.feature.basket.basket.ui.ordersmenu.OpenOrdersViewModel
import com.obdalio.feature.basket.cta.BasketCtaFactory
import com.obdalio.feature.basket.cta.BasketStateManager
import com.obdalio.feature.basket.cta.navigation.NavigateAmendOrderModeCommand
import com.obdalio.feature.basket.cta.navigation.NavigateMultipleOrdersCommand
import com.obdalio.feature.basket.cta.primary.AddToOrderMultipleCta
import com.obdalio.feature.basket.cta.primary.AddToOrderSingleCta
import com.obdalio.feature.basket.cta.primary.MakeReservationCta
import com.obdalio.feature.basket.instorebasket.bottomsheets.changesorting.ChangeSortingBottomSheetViewModel
import com.obdalio.feature.basket.instorebasket.bottomsheets.menu.MenuBottomSheetViewModel
import com.obdalio.services.order.dto.Order
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val basketModule = module {

    factory {
        BasketContentBuilder(
            sorter = get()
        )
    }

    // viewModel ties the instance to its owner's lifecycle, so it outlives configuration changes,
    // unlike the factory definitions.
    viewModel {
        BasketViewModel(
            basketRepository = get(),
            orderCheckoutRepository = get(),
            basketContentBuilder = get(),
            accountDao = get(),
            featureToggleRepository = get(),
            basketStateManager = get(),
            categoriesMixin = get(),
            screenTracking = get(),
            checks = get(),
            sponsoredProductsBasketManager = get(),
            sharedPreferences = get(),
            basketTrackingHelper = get()
        )
    }

    // The order to amend is passed in as a definition parameter
    factory { (order: Order) ->
        NavigateAmendOrderModeCommand(
            setAmendOrderModeCommand = get(),
            order = order
        )
    }

    factory { NavigateMultipleOrdersCommand(basketNavigation = get()) }

    // Callers must pass all four values with parametersOf in exactly this order, because Koin
    // destructures them by position. A swapped or missing value fails when the definition is
    // resolved.
    factory { (actionId: Int, showNoInternetDialog: Boolean, shoppingListName: String, order: Order) ->
        AddToOrderSingleCta(
            actionId = actionId,
            showNoInternetDialog = showNoInternetDialog,
            shoppingListName = shoppingListName,
            order = order
        )
    }

    // Only these two values come from the caller. The orders command is resolved from the graph,
    // so each CTA gets a fresh NavigateMultipleOrdersCommand.
    factory { (actionId: Int, showNoInternetDialog: Boolean) ->
        AddToOrderMultipleCta(
            actionId = actionId,
            showNoInternetDialog = showNoInternetDialog,
            navigateMultipleOrdersCommand = get(),
        )
    }

    factory {
        MakeReservationCta(
            repository = get(),
            checkoutNavigation = get(),
            featureToggleRepository = get(),
            analyticsTracker = get()
        )
    }

    factory {
        BasketCtaFactory(
            makeReservationCta = get()
        )
    }

    // As a factory, every injection builds its own BasketStateManager, so state held in it is not
    // shared between consumers.
    factory {
        BasketStateManager(
            basketCtaFactory = get(),
            checkoutSharedPreferences = get()
        )
    }

    viewModel {
        // Each get() infers its type from the constructor parameter in the same position.
        ChangeSortingBottomSheetViewModel(
            get(),
            get(),
            get()
        )
    }

    viewModel {
        MenuBottomSheetViewModel(
            get()
        )
    }

    viewModel {
        OpenOrdersViewModel(
            orderCheckoutRepository = get(),
            basketRepository = get(),
            screenTracking = get(),
            sharedPreferences = get()
        )
    }
}
