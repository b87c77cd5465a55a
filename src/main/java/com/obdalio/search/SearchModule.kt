/*
 * Registers the search feature's objects with Koin. The tracking helpers and the vague-term
 * tracker are singletons, so every view model that resolves them with get() shares one instance.
 * View models are factories, built fresh on each lookup from parameters the caller passes in
 * declared order. An EventBus lives inside a named scope.
 */
package com.obdalio.search

import com.obdalio.base.eventbus.EventBus
import com.obdalio.search.alternatives.AlternativesScreenTracking
import com.obdalio.search.alternatives.AlternativesViewModel
import com.obdalio.search.analytics.SearchVagueTermTrackingHelper
import com.obdalio.search.config.SearchOptions
import com.obdalio.search.viewmodel.ProductSearchViewModel
import com.obdalio.search.viewmodel.RecipeSearchViewModel
import com.obdalio.search.viewmodel.SearchViewModel
import com.obdalio.services.product.SearchConfig
import com.obdalio.services.product.data.ProductListItem
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val searchModule: Module = module {
    // Each get() here resolves by the parameter's type, so a matching definition must be loaded in
    // some Koin module or resolution fails at creation time.
    single {
        SearchTrackingHelper(
            tracker = get(),
            quantityTracker = get()
        )
    }
    single {
        RecipeSearchTrackingHelper(
            trackerAdapter = get(),
            tracker = get(),
            quantityTracker = get()
        )
    }

    single {
        AlternativesScreenTracking(quantityTracker = get())
    }

    // Callers must supply parameters as (SearchOptions, SearchConfig) in that order. Any
    // searchType other than PRODUCTS falls through to RecipeSearchViewModel, so the result is
    // always one of the two subclasses.
    factory<SearchViewModel> { (searchOptions: SearchOptions, searchConfig: SearchConfig) ->
        if (searchOptions.searchType == SearchType.PRODUCTS) {
            ProductSearchViewModel(
                options = searchOptions,
                searchConfig = searchConfig,
                trackingHelper = get(),
                navigation = get(),
                sharedPreferences = get(),
                accountDao = get(),
                featureToggleRepository = get(),
                shoppingModeState = get(),
                jumboConfigurationDao = get(),
                shoppingListRepository = get(),
                basketRepository = get(),
                productRepository = get(),
                sponsoredProductsOperationFactory = get(),
                vagueTermsHandler = get(),
                searchVagueTermTrackingHelper = get(),
                bannerItemViewModelFactory = get(),
                streaemAdsRepository = get()
            )
        } else {
            RecipeSearchViewModel(
                options = searchOptions,
                searchConfig = searchConfig,
                trackingHelper = get(),
                navigation = get(),
                sharedPreferences = get(),
                accountDao = get(),
                shoppingModeState = get(),
                featureToggleRepository = get(),
                jumboConfigurationDao = get(),
                recipeRepository = get(),
                recipePagingStrategyFactory = get()
            )
        }
    }

    // The Boolean parameter isPreviewItem is forwarded as inReplaceMode, so a lookup with true
    // builds the view model in replace mode.
    factory { (product: ProductListItem, isPreviewItem: Boolean) ->
        AlternativesViewModel(
            product = product,
            inReplaceMode = isPreviewItem,
            analyticsTracker = get(),
        )
    }

    single {
        SearchVagueTermTrackingHelper(get())
    }

    // Each instance of this named scope holds its own single EventBus, shared by everything
    // resolved from that scope instance until the scope is closed.
    scope(named("retail_set_pdp_replace_event_bus_scope")) {
        scoped { EventBus() }
    }
}
