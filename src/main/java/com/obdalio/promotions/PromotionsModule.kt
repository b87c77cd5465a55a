/*
 * Declares the Koin dependency bindings for the promotions feature. Singletons hold shared
 * helpers, the repository proxy and the shared main view model, while each viewModel entry builds
 * a fresh view model scoped to its screen. Entries that destructure a lambda argument need those
 * values passed by the caller at request time; every get() is resolved lazily from the loaded
 * modules when the instance is first created.
 */
package com.obdalio.promotions

import com.obdalio.promotions.data.Promotion
import com.obdalio.promotions.data.PromotionTab
import com.obdalio.promotions.detail.PromotionDetailTopViewModel
import com.obdalio.promotions.detail.PromotionDetailViewModel
import com.obdalio.promotions.service.PromotionRepositoryProxy
import com.obdalio.promotions.tabs.PromotionTabConfigFactory
import com.obdalio.promotions.tabs.PromotionTabTopViewModel
import com.obdalio.promotions.tabs.PromotionTabViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val promotionsModule = module {

    single { PromotionsTrackingHelper(get()) }

    // Each positional get() is resolved by its parameter type, so all six types need a binding in
    // some loaded module or creation fails at runtime.
    viewModel {
        PromotionsMainViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // The caller must pass the id as the first parameter, for example parametersOf(id).
    viewModel { (promotionId: String) ->
        PromotionDetailViewModel(
            promotionId,
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // Parameters are read by position, so the caller must pass the Promotion first and the close
    // callback second.
    viewModel { (promotion: Promotion, onClose: () -> Unit) ->
        PromotionDetailTopViewModel(
            promotion,
            onClose
        )
    }
    // Seven values travel as one parameter object and are unpacked here into named arguments.
    viewModel { (parameters: PromotionTabTopParameters) ->
        PromotionTabTopViewModel(
            currentValidityPeriod = parameters.currentValidityPeriod,
            nextValidityPeriod = parameters.nextValidityPeriod,
            currentTitle = parameters.currentTitle,
            nextTitle = parameters.nextTitle,
            currentSubtitle = parameters.currentSubtitle,
            nextSubtitle = parameters.nextSubtitle,
            isNextPeriodValid = parameters.isNextPeriodValid
        )
    }
    // Only the tab comes from the caller; the other seven dependencies are resolved from the
    // graph.
    viewModel { (tab: PromotionTab) ->
        PromotionTabViewModel(
            tab = tab,
            promotionsRepositoryProxy = get(),
            shoppingModeState = get(),
            orderDateProvider = get(),
            promotionTabConfigFactory = get(),
            trackingHelper = get(),
            accountDao = get(),
            streaemAdRepository = get()
        )
    }
    // As a single, every requester gets the same instance, so state set on it is seen by all of
    // them.
    single { PromotionsMainSharedViewModel() }
    // A factory builds a new instance on every request, each with the caller's id.
    factory { (id: String) ->
        PromotionProductDataFactory(id)
    }
    single { PromotionTabConfigFactory(orderDateProvider = get()) }
    single {
        PromotionRepositoryProxy(
            repository = get(),
            storeIdProvider = get()
        )
    }
}
