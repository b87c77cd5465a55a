package com.obdalio.feature.basket

import com.obdalio.feature.basket.basket.BasketContentBuilder
import com.obdalio.feature.basket.basket.BasketViewModel
import com.obdalio.feature.basket.basket.importdialog.BasketImportScreenTracking
import com.obdalio.feature.basket.basket.importdialog.BasketImportViewModel
import com.obdalio.feature.basket.basket.ui.ordersmenu.OpenOrdersViewModel
import com.obdalio.feature.basket.basket.unavailableproductsdialog.UnavailableProductsDialogViewModel
import com.obdalio.feature.basket.cta.BasketCtaFactory
import com.obdalio.feature.basket.cta.BasketStateManager
import com.obdalio.feature.basket.cta.navigation.NavigateAmendOrderModeCommand
import com.obdalio.feature.basket.cta.navigation.NavigateMultipleOrdersCommand
import com.obdalio.feature.basket.cta.primary.AddToOrderMultipleCta
import com.obdalio.feature.basket.cta.primary.AddToOrderSingleCta
import com.obdalio.feature.basket.cta.primary.MakeReservationCta
import com.obdalio.feature.basket.cta.primary.PlaceNewOrderCta
import com.obdalio.feature.basket.cta.secondary.ModifyReservationCta
import com.obdalio.feature.basket.cta.secondary.NewOrderCta
import com.obdalio.feature.basket.cta.secondary.OrderCta
import com.obdalio.feature.basket.cta.secondary.ReserveCta
import com.obdalio.feature.basket.instorebasket.EditVagueTermBottomSheetViewModel
import com.obdalio.feature.basket.instorebasket.EmptyBasketCellViewModel
import com.obdalio.feature.basket.instorebasket.InStoreBasketContentBuilder
import com.obdalio.feature.basket.instorebasket.InStoreBasketViewModel
import com.obdalio.feature.basket.instorebasket.InStoreScreenTracking
import com.obdalio.feature.basket.instorebasket.SuggestionCellViewModel
import com.obdalio.feature.basket.instorebasket.SuggestionHeaderCellViewModel
import com.obdalio.feature.basket.instorebasket.bottomsheets.InStoreBasketBottomSheetsViewModel
import com.obdalio.feature.basket.instorebasket.bottomsheets.changesorting.ChangeSortingBottomSheetViewModel
import com.obdalio.feature.basket.instorebasket.bottomsheets.menu.MenuBottomSheetViewModel
import com.obdalio.feature.basket.instorebasket.bottomsheets.storelocation.CategoryLocationBottomSheetViewModel
import com.obdalio.services.basket.BasketTrackingHelper
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin resolves each get() by type alone, so the argument names here only match constructor
 * parameters. A type with no visible definition fails at runtime, when the owning instance is
 * first created, not when this module loads.
 */
internal val basketModule = module {
    // Unlike a factory, a viewModel definition keeps one instance per ViewModelStoreOwner, so it
    // survives configuration changes and is cleared with its owner.
    viewModel {
        BasketViewModel(
            totalBasketService = get(),
            profileSettings = get(),
            averageRatingService = get(),
            configValues = get(),
            basketTrackingHelper = get(),
            notificationPermissionBlockedService = get(),
            reservationSettingsRepository = get(),
            openOrderService = get(),
            countryDataRepository = get(),
            jumbleInformationService = get(),
            basketCtaFactory = get(),
        )
    }

    // A factory builds a new instance on every get(), so each BasketViewModel or other consumer
    // gets its own builder and nothing here shares builder state.
    factory {
        BasketContentBuilder(
            basketService = get(),
            coreTracker = get(),
            crossSellsRepository = get(),
            getOrders = get(),
            getOpenOrders = get(),
            getOrderStates = get(),
            authenticationSettings = get(),
            countryDataRepository = get(),
            addToOrderCheckService = get(),
            openOrderService = get(),
            reservationSettingsRepository = get(),
            isLocationStoreUnavailableService = get(),
            instoreJourneyStateHandler = get(),
            instoreBasketSuggestionsService = get(),
            instoreShoppingBasketService = get(),
            instoreBasketCellViewModel = get(),
            instoreJourneyService = get(),
            getAtHomeReservationAndNotificationMessagesService = get(),
        )
    }
    // A new helper is built for every consumer that asks for one. No state kept inside one helper
    // is seen by another.
    factory {
        BasketTrackingHelper(
            productRepository = get(),
            orderRepository = get(),
            cellCreator = get(),
            adyenOrderLinesCreator = get(),
            basketService = get(),
            countryDataRepository = get(),
            trackingService = get(),
            addToOrderCheckService = get()
        )
    }

    // This is registered as a factory, not a viewModel, so it is not tied to a
    // ViewModelStoreOwner. Every get() of this type creates a fresh instance with its own state.
    factory {
        InStoreBasketViewModel(
            googleAssistantService = get(),
            profileSettings = get(),
            basketService = get(),
            basketTrackingHelper = get(),
            configValues = get(),
            productRepository = get(),
            averageRatingService = get(),
            instoreJourneyService = get(),
            instoreScanFeatureService = get(),
            instoreJourneyStateHandler = get(),
            inStoreBasketRecentlyViewedService = get(),
            instoreJourneyStoreStateRefresher = get(),
            instoreQrVersionService = get(),
            venueRepository = get(),
            venueOpeningHoursRepository = get(),
            instoreBasketContentBuilder = get(),
            instoreBasketSuggestionsService = get(),
            getAtHomeReservationAndNotificationMessagesService = get(),
        )
    }

    // The inStoreBasketViewModel passed in comes from the factory above. It is therefore a new
    // instance made for this builder, not one already held by a screen.
    factory {
        InStoreBasketContentBuilder(
            inStoreBasketViewModel = get(),
            googleAssistantService = get(),
            basketService = get(),
            instoreShoppingBasketService = get(),
            didYouKnowLocalStorage = get(),
            venueRepository = get(),
            info = get(),
        )
    }

    factory {
        InStoreScreenTracking(
            tracker = get(),
            basketTrackingHelper = get(),
            basketService = get(),
            instoreJourneyService = get(),
        )
    }

    viewModel {
        EditVagueTermBottomSheetViewModel(
            productRepo = get(),
            state = get(),
            addProductUseCase = get(),
            countryDataRepository = get(),
            configValues = get(),
            instoreScanFeatureService = get(),
            profileSettings = get(),
        )
    }

    viewModel {
        InStoreBasketBottomSheetsViewModel(
            downloadProductImageUseCase = get(),
            categoryLocationService = get(),
            didYouKnowLocalStorage = get(),
            venueRepository = get(),
            googleAssistantService = get(),
            googleAssistantNotificationState = get(),
        )
    }

    viewModel {
        CategoryLocationBottomSheetViewModel(
            downloadProductImageUseCase = get(),
        )
    }

    viewModel {
        MenuBottomSheetViewModel(
            configValues = get(),
            instoreJourneyService = get(),
            instoreJourneyStateHandler = get(),
            instoreScanFeatureService = get(),
            authenticationSettings = get(),
        )
    }

    // Takes no dependencies. It is a viewModel only so its state lives as long as its owner.
    viewModel {
        ChangeSortingBottomSheetViewModel()
    }

    viewModel {
        OpenOrdersViewModel(
            basketService = get(),
            getOpenOrders = get(),
            getOrders = get(),
            orderPlannerService = get(),
            getOrderStates = get(),
            getPaymentMethods = get(),
            openOrderService = get(),
            hotnessFilterService = get(),
            trackingService = get(),
            reservationSettingsRepository = get(),
            getOrderDetails = get(),
            getUserLocations = get(),
            canReserveForPickupOrdersService = get(),
        )
    }

    // Each CTA and command below is also a factory, so one BasketCtaFactory receives its own fresh
    // set of CTA instances.
    factory {
        BasketCtaFactory(
            addToOrderCheckService = get(),
            basketStateManager = get(),
            navigateAmendOrderModeCommand = get(),
            navigateMultipleOrdersCommand = get(),
            finishBasketFunnelCommand = get(),
            addToOrderMultipleCta = get(),
            addToOrderSingleUseCta = get(),
            makeReservationCta = get(),
            placeNewOrderCta = get(),
            modifyReservationCta = get(),
            newOrderCta = get(),
            orderCta = get(),
            reserveCta = get(),
        )
    }

    factory {
        BasketStateManager(
            canReserveForPickupOrdersService = get(),
            openOrderService = get(),
            basketService = get(),
            getOrderStates = get(),
            nonCartOrdersCountService = get(),
            uspoService = get(),
        )
    }

    // A new command is made per request. The instance given to NewOrderCta is never the one given
    // to BasketCtaFactory.
    factory {
        NavigateAmendOrderModeCommand()
    }
    factory {
        NavigateMultipleOrdersCommand()
    }
    factory {
        AddToOrderMultipleCta(
            resultProvider = get(),
            basketService = get(),
            basketTrackingHelper = get(),
            profileSettings = get(),
            orderTrackingStateHandler = get(),
            openOrderService = get(),
            reservationTimeBadgeSettingsRepository = get(),
        )
    }

    factory {
        AddToOrderSingleCta(
            resultProvider = get(),
            basketService = get(),
            basketTrackingHelper = get(),
            profileSettings = get(),
            orderTrackingStateHandler = get(),
            openOrderService = get(),
            reservationTimeBadgeSettingsRepository = get(),
        )
    }

    factory {
        MakeReservationCta(
            reservationDepositProductsService = get(),
            basketService = get(),
            depositState = get(),
            changeReservationTimeUseCase = get(),
            trackingService = get(),
            coreTracker = get(),
            checkoutResultBus = get(),
            savePaymentUseCase = get(),
            createReservationOrderUseCase = get(),
            performPaymentUseCase = get(),
            sendRequestUseCase = get(),
        )
    }

    factory {
        PlaceNewOrderCta(
            basketService = get(),
            checkoutFacade = get(),
            cartOrdersLimitService = get(),
            unloadService = get(),
            basketTrackingHelper = get(),
            orderTrackingStateHandler = get(),
        )
    }

    factory {
        ModifyReservationCta(
            checkoutFacade = get(),
            unloadService = get(),
            basketService = get(),
            basketTrackingHelper = get(),
            averageRatingService = get(),
            orderTrackingStateHandler = get(),
        )
    }

    factory {
        NewOrderCta(
            checkoutFacade = get(),
            cartOrdersLimitService = get(),
            unloadService = get(),
            reservationSettingsRepository = get(),
            profileSettings = get(),
            navigateMultipleOrdersCommand = get(),
        )
    }

    factory {
        OrderCta(
            checkoutFacade = get(),
            basketTrackingHelper = get(),
            orderTrackingStateHandler = get(),
            unloadService = get(),
            basketService = get(),
            profileSettings = get()
        )
    }

    factory {
        ReserveCta(
            basketService = get(),
            checkoutFacade = get(),
            checkReservationAvailabilityUseCase = get(),
            resultProvider = get(),
        )
    }

    // Definitions inside this block resolve only from a Koin scope created with this qualifier.
    // Outside such a scope there is no CheckoutResultBus definition to find.
    scope(named("checkout_result_bus_scope")) {
        // Every consumer resolving from the same open scope shares one CheckoutResultBusImpl.
        // Closing the scope drops it, and the next scope gets a new one.
        scoped<CheckoutResultBus> { CheckoutResultBusImpl() }
    }

    // These cell view models are keyed per ViewModelStoreOwner. Two cells asking from the same
    // owner, without distinct keys, receive the same instance.
    viewModel{
        SuggestionCellViewModel(
            downloadProductImageUseCase = get(),
        )
    }

    viewModel{
        SuggestionHeaderCellViewModel(
            productRepository = get(),
            instoreShoppingBasketService = get(),
            trackAnonymousPixelWrapper = get(),
            didYouKnowLocalStorage = get()
        )
    }

    viewModel{
        EmptyBasketCellViewModel(
            instoreJourneyService = get(),
            instoreJourneyStateHandler = get(),
            optionsScanFeatureService = get(),
        )
    }

    // androidContext() returns the Context registered when Koin was started. Resolution throws if
    // none was registered, so this view model cannot be built before that.
    viewModel {
        BasketImportViewModel(
            context = androidContext(),
            basketService = get(),
            basketImportService = get(),
            coreTracker = get(),
            basketUpdateService = get(),
            profileSettings = get()
        )
    }

    viewModel {
        UnavailableProductsDialogViewModel(
            productRepository = get(),
            trackAnonymousPixelWrapperService = get()
        )
    }

    factory {
        BasketImportScreenTracking(
            tracker = get(),
            basketTrackingHelper = get(),
            basketService = get()
        )
    }
}
