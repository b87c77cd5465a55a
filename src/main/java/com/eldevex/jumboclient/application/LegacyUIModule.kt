/*
 * Registers a Koin module that supplies the older UI screens with view models, analytics helpers,
 * a deeplink builder, a recipes config factory and a UX web service. Each get() is resolved by
 * type from the whole Koin container when the object is first requested, so the bindings it names
 * must be loaded alongside this module. Singles are shared within the container, factories create
 * a new instance per request, and view models follow their owner's lifecycle.
 */
package com.eldevex.jumboclient.application

import com.eldevex.jumboclient.api.UxApiService
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.OrderReuseViewModel
import com.eldevex.jumboclient.modules.ui.activity.usabilla.service.CheckoutUsabillaHelper
import com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts.SelectProductsAnalytics
import com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts.SelectProductsViewModel
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.basketlegacy.domain.data.products.DeeplinkProduct
import com.obdalio.feature.recipe.analytics.SelectIngredientsScreenAnalyticsTracking
import com.obdalio.feature.recipe.ingredients.config.RecipesConfigFactory
import com.obdalio.legacy.ui.LegacyTrackingHelper
import com.obdalio.legacy.ui.RegistrationTrackingHelper
import com.obdalio.legacy.ui.deeplink.JumboDeeplinkBuilder
import com.obdalio.myjumbo.analytics.LoginTrackingHelper
import com.obdalio.network.client.createWebService
import com.obdalio.services.network.config.NetworkConfig
import com.obdalio.services.lists.analytics.SmartListSnackbarTrackingHelper
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val legacyUIModule = module {

    // Parameters: pre-selected products (nullable list) and an optional title
    viewModel { params ->
        SelectProductsViewModel(
            productRepository = get(),
            deepLinkProducts = params.component1<List<DeeplinkProduct>?>() ?: emptyList(),
            shoppingListRepository = get(),
            basketRepository = get(),
            title = params.component2()
        )
    }

    // A missing binding for this dependency fails only when the view model is requested, not when
    // the module loads.
    viewModel { OrderReuseViewModel(get()) }

    // One helper per app run, so the same-session survey flag survives between screens.
    single { CheckoutUsabillaHelper(get(), get(), get()) }


    // The explicit type argument fixes which binding these three helpers receive.
    single { LoginTrackingHelper(get<FirebaseAnalyticsTracker>()) }
    single { SmartListSnackbarTrackingHelper(get<FirebaseAnalyticsTracker>()) }
    single { RegistrationTrackingHelper(get<FirebaseAnalyticsTracker>()) }
    // androidContext() only resolves if Koin was started with an Android context; otherwise
    // creating this helper throws.
    single { LegacyTrackingHelper(get(), androidContext()) }

    // Factories hold no state between screens, because every injection builds a new object.
    factory { SelectIngredientsScreenAnalyticsTracking() }

    factory { SelectProductsAnalytics(get()) }

    factory { JumboDeeplinkBuilder() }

    single { RecipesConfigFactory() }

    // The older screens' UX API calls (voice conversation, autosuggest, users/me).
    single<UxApiService> { createWebService(get<OkHttpClient>(), get<Moshi>(), get<NetworkConfig>().uxApiBaseUrl) }
}
