/*
 * Registers the basket feature's dependencies with Koin: view models for the basket, the in-store
 * basket, their bottom sheets and dialogs, plus factories for content builders, tracking,
 * navigation commands and checkout call-to-action objects. Each get() is resolved by type when an
 * instance is requested, so a definition works only if its collaborators are registered in some
 * loaded module at that moment. Values that vary per use, such as item counts, loading flags and
 * orders, reach the CTA and command factories as definition parameters in a fixed order. The CTA
 * chain links up through the container: BasketStateManager receives BasketCtaFactory, which in
 * turn receives MakeReservationCta. Many entries hand the scope and parameters to separate
 * definition functions that build the instance.
 */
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
import com.obdalio.services.order.dto.Order
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val basketModule = module {
    // Each constructor argument is resolved by its parameter type when the view model is first
    // requested. A dependency missing from every loaded module therefore fails at that request,
    // not when the module loads. basketContentBuilder and basketStateManager come from the
    // factories below.
    viewModel {
        BasketViewModel(
            basketRepository = get(),
            orderCheckoutRepository = get(),
            basketContentBuilder = get(),
            accountDao = get(),
            featureToggleRepository = get(),
            basketStateManager = get(),
            categoriesMixin = get(),
            basketImportTracking = get(),
            preCheckoutChecks = get(),
            sponsoredProductsBasketManager = get(),
            sharedPreferences = get(),
            trackingHelper = get(),
        )
    }

    // BasketViewModel gets its builder from here, and because this is a factory, every resolution
    // builds a fresh one.
    factory {
        BasketContentBuilder(
            shoppingListProductSorter = get()
        )
    }
    // The lambda passes the resolving scope and the caller's parametersOf values to
    // BasketTrackingHelperDefinition, and its return value becomes the instance. Each later entry
    // that calls a ...Definition function with (this, params) works the same way.
    factory { params -> BasketTrackingHelperDefinition(this, params) }

    factory { params -> InStoreBasketViewModelDefinition(this, params) }

    // Each get() gives a new builder.
    factory { params -> InStoreBasketContentBuilderDefinition(this, params) }

    factory { params -> InStoreScreenTrackingDefinition(this, params) }

    // The vague term editor, identifier and category come from the caller with parametersOf, in
    // this order.
    viewModel { params -> EditVagueTermBottomSheetViewModelDefinition(this, params) }

    viewModel { params -> InStoreBasketBottomSheetsViewModelDefinition(this, params) }

    viewModel { params -> CategoryLocationBottomSheetViewModelDefinition(this, params) }

    viewModel {
        MenuBottomSheetViewModel(
            navigation = get(),
        )
    }

    // The arguments are positional and unnamed, and each get() infers its type from the
    // constructor parameter in that slot.
    viewModel {
        ChangeSortingBottomSheetViewModel(
            get(),
            get(),
            get()
        )
    }

    viewModel {
        OpenOrdersViewModel(
            orderCheckoutRepository = get(),
            basketRepository = get(),
            basketImportTracking = get(),
            sharedPreferences = get()
        )
    }

    factory {
        BasketCtaFactory(
            makeReservationCta = get()
        )
    }

    // Since this, BasketCtaFactory and MakeReservationCta are all factories, each resolution
    // builds a new chain of all three.
    factory {
        BasketStateManager(
            basketCtaFactory = get(),
            sharedPreferences = get()
        )
    }

    // The order to amend is passed in as a definition parameter
    factory { (order: Order) ->
        NavigateAmendOrderModeCommand(
            amendOrderModeStartHandler = get(),
            order = order
        )
    }

    factory { NavigateMultipleOrdersCommand(basketNavigation = get()) }

    // Callers must pass parametersOf(count, isLoading) in this order. For example, parametersOf(3,
    // true) yields numberOfBasketItems = 3 and isLoading = true. Missing or mistyped values fail
    // when the instance is resolved.
    factory { (numberOfBasketItems: Int, isLoading: Boolean) ->
        AddToOrderMultipleCta(
            numberOfBasketItems = numberOfBasketItems,
            isLoading = isLoading,
            navigationCommand = get(),
        )
    }

    // Takes four parameters in this order. Because order is nullable, parametersOf(2, false, slot,
    // null) is accepted and builds the CTA without an order.
    factory { (numberOfBasketItems: Int, isLoading: Boolean, reservedSlot: String, order: Order?) ->
        AddToOrderSingleCta(
            numberOfBasketItems = numberOfBasketItems,
            isLoading = isLoading,
            reservedSlot = reservedSlot,
            order = order
        )
    }

    // It takes no runtime parameters, which lets BasketCtaFactory resolve it with a plain get().
    factory {
        MakeReservationCta(
            analytics = get(),
            checkoutNavigation = get(),
            orderCheckoutRepository = get(),
            featureToggleRepository = get()
        )
    }

    factory { params -> PlaceNewOrderCtaDefinition(this, params) }

    factory { params -> ModifyReservationCtaDefinition(this, params) }

    factory { params -> NewOrderCtaDefinition(this, params) }

    factory { params -> OrderCtaDefinition(this, params) }

    factory { params -> ReserveCtaDefinition(this, params) }

    // Definitions inside this block resolve only from a Koin scope created with this qualifier.
    // Every consumer resolving from the same open scope shares one EventBus. Closing the scope
    // drops it, and the next scope gets a new one.
    scope(named("checkout_result_bus_scope")) { BasketScopeDefinition(this) }

    // Declared as a view model, so a request through the same ViewModelStoreOwner returns the
    // retained instance. The header and empty cells below are factories and are rebuilt on every
    // request.
    viewModel { params -> SuggestionCellViewModelDefinition(this, params) }

    factory { params -> SuggestionHeaderCellViewModelDefinition(this, params) }

    factory { params -> EmptyBasketCellViewModelDefinition(this, params) }

    viewModel { params -> BasketImportViewModelDefinition(this, params) }

    viewModel { params -> UnavailableProductsDialogViewModelDefinition(this, params) }

    // As a factory, its definition function runs again on every request with the parameters given.
    factory { params -> BasketImportScreenTrackingDefinition(this, params) }
}
