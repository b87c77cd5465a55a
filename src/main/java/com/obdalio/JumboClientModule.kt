/*
 * Registers the app's Koin definitions: one shared Navigator behind every feature navigation
 * interface, one shared amend-order start handler, the Moshi instances, the settings providers,
 * the deeplink processors and engines, and a few app-wide singletons. Entries made with single or
 * singleOf give one instance per Koin container, created on first request, while factory and
 * factoryOf build a new instance on every request. Constructor arguments of the singleOf and
 * factoryOf entries are resolved by type from the loaded modules. The unqualified Moshi is
 * assembled by withDefaultAdapters, which pulls every registered JsonAdapter.Factory from the
 * scope when it is first built.
 */
package com.obdalio

import com.obdalio.analytics.SessionTrackingHelper
import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.base.core.MaintenanceNavigation
import com.obdalio.base.deeplink.DeeplinkEngine
import com.obdalio.bottombanner.BottomBannerActions
import com.obdalio.config.HomeConfigFactory
import com.obdalio.contentpage.views.ContentPageNavigation
import com.obdalio.deeplink.HelloSecondaryDeeplinkProcessor
import com.obdalio.deeplink.OnboardingDeeplinkProcessor
import com.obdalio.deeplink.PromotionDetailDeeplinkProcessor
import com.obdalio.deeplink.RegistrationDeeplinkProcessor
import com.obdalio.deeplink.blacklist.DeepLinkBlackList
import com.obdalio.deeplink.blacklist.UniversalLinkBlackList
import com.obdalio.deeplink.chatbot.ChatbotDeeplinkProcessor
import com.obdalio.deeplink.locationselection.LocationSelectionDeeplinkProcessor
import com.obdalio.deeplink.myjumbo.AddToShoppingListDeeplinkProcessor
import com.obdalio.deeplink.myjumbo.ListsDeeplinkProcessor
import com.obdalio.deeplink.orders.AmendOrderDeeplinkProcessor
import com.obdalio.deeplink.orders.OrderDetailsDeeplinkProcessor
import com.obdalio.deeplink.product.ProductDetailDeeplinkProcessor
import com.obdalio.deeplink.profile.MyProfileDeeplinkProcessor
import com.obdalio.deeplink.recipe.RecipeDeeplinkProcessor
import com.obdalio.legacy.ui.deeplink.ContentPageDeeplinkProcessor
import com.obdalio.disclaimer.DisclaimerNavigation
import com.obdalio.feature.amendorder.AmendOrderBannerActions
import com.obdalio.feature.amendorder.AmendOrderNavigation
import com.obdalio.feature.amendorder.onboarding.OnboardingAmendOrderModeStartHandler
import com.obdalio.feature.barcodescanner.BarcodeScannerNavigation
import com.obdalio.feature.basket.BasketNavigation
import com.obdalio.feature.basket.basket.BasketAmendOrderModeStartHandler
import com.obdalio.feature.checkout.CheckoutAmendOrderModeStartHandler
import com.obdalio.feature.orders.OrderNavigation
import com.obdalio.feature.orders.details.sections.OrderDetailsAmendOrderModeStartHandler
import com.obdalio.feature.recipe.RecipeNavigation
import com.obdalio.groceries.GroceriesNavigation
import com.obdalio.legacy.ui.LegacyUINavigation
import com.obdalio.libraries.checkout.coordinators.navigation.CheckoutNavigation
import com.obdalio.listener.LoginStateListener
import com.obdalio.more.ServiceNavigation
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.navigation.DeeplinkNavigation
import com.obdalio.navigation.LocationSelectionDeeplinkNavigation
import com.obdalio.navigation.Navigator
import com.obdalio.navigation.amendorder.AmendOrderModeStartNavigationHandlerImpl
import com.obdalio.network.debug.PublicGatewayEnvironmentOverride
import com.obdalio.network.debug.UxApiEnvironmentOverride
import com.obdalio.notification.NotificationNavigation
import com.obdalio.onboarding.OnBoardingNavigation
import com.obdalio.onboarding.navigation.HelloNavigation
import com.obdalio.order.relevantordercell.RelevantOrderCellAmendOrderModeStartHandler
import com.obdalio.order.relevantordercell.RelevantOrderCellNavigation
import com.obdalio.productdetail.ProductDetailNavigation
import com.obdalio.promotions.PromotionsNavigation
import com.obdalio.search.SearchNavigation
import com.obdalio.services.network.config.NetworkConfig
import com.obdalio.services.network.interceptor.Auth0ProcessorOptions
import com.obdalio.services.network.interceptor.LogoutHandler
import com.obdalio.services.service.ServiceChatHelper
import com.obdalio.services.session.SessionHandler
import com.obdalio.settings.BuildInfoSettings
import com.obdalio.settings.LeakCanarySettings
import com.obdalio.settings.NetworkSettings
import com.obdalio.settings.UsabillaSettings
import com.obdalio.settings.leakcanary.LeakCanaryPreferences
import com.obdalio.settings.registry.SettingsProvider
import com.obdalio.shoppingmode.cancellation.amendorder.AmendOrderCutOffNavigation
import com.obdalio.shoppingmode.cancellation.amendorder.AmendOrderErrorsActivityLifecycleHandler
import com.obdalio.shoppingmode.manager.ShoppingListNavigation
import com.obdalio.shoppingmode.manager.ui.config.bottombar.ShoppingListDestinationsProvider
import com.obdalio.sociallist.SocialListNavigation
import com.obdalio.sup.navigation.SupNavigation
import com.obdalio.uicomponent.confirmdialog.ConfirmDialogNavigation
import com.obdalio.view.NavigationHomeViewModel
import com.obdalio.web.di.DeeplinkEngineQualifier
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.dsl.factoryOf
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import com.obdalio.network.adapter.DateJsonAdapter
import com.obdalio.network.adapter.LocalDateAdapter
import com.obdalio.network.adapter.VoidAdapter
import com.obdalio.network.extensions.addAll
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.product.adapter.QuantityUnitAdapter
import com.obdalio.services.product.data.ProductSurchargeType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.core.scope.Scope
import java.time.LocalDate
import java.util.Date

/**
 * Has no effect until it is loaded into a Koin application, and a constructor parameter whose type
 * no loaded module provides fails only when that definition is first resolved.
 */
val jumboClientModule: Module = module {
    single(definition = ShoppingListDestinationsProviderDefinition)
    // Kept per ViewModelStoreOwner, so each owner gets its own NavigationHomeViewModel.
    viewModel(definition = NavigationHomeViewModelDefinition)
    // One instance answers requests for all five handler types, so every caller that injects any
    // of them reaches the same object and whatever state it keeps.
    singleOf(::AmendOrderModeStartNavigationHandlerImpl) binds arrayOf(
        RelevantOrderCellAmendOrderModeStartHandler::class,
        OrderDetailsAmendOrderModeStartHandler::class,
        BasketAmendOrderModeStartHandler::class,
        CheckoutAmendOrderModeStartHandler::class,
        OnboardingAmendOrderModeStartHandler::class,
    )
    // The same single instance is returned whether a caller asks for AmendOrderBannerActions or
    // BottomBannerActions.
    singleOf(::BottomBannerActions) binds arrayOf(
        AmendOrderBannerActions::class,
        BottomBannerActions::class,
    )
    // Each feature injects only its own navigation interface, yet every interface listed resolves
    // to this one Navigator, so all navigation goes through a single shared instance.
    singleOf(::Navigator) binds arrayOf(
        SocialListNavigation::class,
        PromotionsNavigation::class,
        GroceriesNavigation::class,
        MaintenanceNavigation::class,
        BasketNavigation::class,
        CheckoutNavigation::class,
        MyJumboNavigation::class,
        ContentPageNavigation::class,
        SearchNavigation::class,
        OnBoardingNavigation::class,
        BarcodeScannerNavigation::class,
        LegacyUINavigation::class,
        ServiceNavigation::class,
        ProductDetailNavigation::class,
        DisclaimerNavigation::class,
        RecipeNavigation::class,
        OrderNavigation::class,
        AmendOrderNavigation::class,
        ShoppingListNavigation::class,
        RelevantOrderCellNavigation::class,
        ConfirmDialogNavigation::class,
        AmendOrderCutOffNavigation::class,
        SupNavigation::class,
        HelloNavigation::class,
        DeeplinkNavigation::class,
        LocationSelectionDeeplinkNavigation::class,
        NotificationNavigation::class,
    )
    // Each single(definition = ...) entry is built once, on first request, by the definition
    // object it names.
    single(definition = AppVersionInfoDefinition)
    single(definition = NetworkConfigDefinition)
    single(definition = SessionHandlerDefinition)
    single(definition = LogoutHandlerFactory)
    single(definition = UxApiEnvironmentOverrideDefinition)
    single(definition = PublicGatewayEnvironmentOverrideDefinition)
    // This is an alias rather than a second build: a request for the recipe name returns the very
    // instance registered under searchFilterMoshi, which is fetched when the recipe entry is first
    // created.
    single<Moshi>(named("recipe")) {
        // Recipe answers carry the recipe filters (groups, quick filters) and products.
        get<Moshi>(named("searchFilterMoshi"))
    }
    // Because this is a single, its adapter list is fixed the first time it is built, so a
    // JsonAdapter.Factory from a module loaded after that point is not included.
    single<Moshi> { Moshi.Builder().withDefaultAdapters(this).build() }
    // Both search-filter Moshi instances share one type, so each needs its own qualifier, and
    // injection sites must ask for the same name or resolution fails.
    single(named("searchFilterMoshi"), definition = SearchFilterMoshiDefinition)
    // Callers must use this exact name, because searchFilterMoshi and searchFilterGroupMoshi are
    // separate singletons even though both have the type Moshi.
    single(named("searchFilterGroupMoshi"), definition = SearchFilterGroupMoshiDefinition)
    // Each of the four settings singletons is also bound to SettingsProvider, so a
    // getAll<SettingsProvider>() lookup lists them together while each stays injectable by its own
    // type.
    single(definition = NetworkSettingsDefinition) bind SettingsProvider::class
    single(definition = BuildInfoSettingsDefinition) bind SettingsProvider::class
    single(definition = UsabillaSettingsDefinition) bind SettingsProvider::class
    // Unlike the settings singletons, this is a factory, so every request builds a new
    // LeakCanaryPreferences and no in-memory state is shared between callers.
    factory(definition = LeakCanaryPreferencesDefinition)
    single(definition = LeakCanarySettingsDefinition) bind SettingsProvider::class
    single(definition = ServiceChatHelperDefinition)
    // The deeplink processors and both blacklists are factories, so each injection site gets a
    // fresh instance and no instance is shared between callers.
    factory(definition = HelloSecondaryDeeplinkProcessorDefinition)
    factoryOf(::RegistrationDeeplinkProcessor)
    factoryOf(::OnboardingDeeplinkProcessor)
    factoryOf(::AddToShoppingListDeeplinkProcessor)
    factoryOf(::ListsDeeplinkProcessor)
    factoryOf(::RecipeDeeplinkProcessor)
    factoryOf(::PromotionDetailDeeplinkProcessor)
    factoryOf(::DeepLinkBlackList)
    factoryOf(::UniversalLinkBlackList)
    factoryOf(::OrderDetailsDeeplinkProcessor)
    factoryOf(::AmendOrderDeeplinkProcessor)
    factoryOf(::LocationSelectionDeeplinkProcessor)
    factoryOf(::MyProfileDeeplinkProcessor)
    factoryOf(::ChatbotDeeplinkProcessor)
    factoryOf(::ProductDetailDeeplinkProcessor)
    factoryOf(::ContentPageDeeplinkProcessor)
    // The qualifier keeps this definition apart from the unqualified engine factory on the next
    // line, so only callers that pass DeeplinkEngineQualifier.InAppWeb receive it, and each
    // request builds a new engine.
    factory(qualifier = DeeplinkEngineQualifier.InAppWeb, definition = InAppWebDeeplinkEngineFactory)
    factory(definition = DeeplinkEngineImplFactory)
    // These are app-wide singletons, each created once on its first request and then shared.
    singleOf(::LoginStateListener)
    singleOf(::HomeConfigFactory)
    singleOf(::SessionTrackingHelper)
    factoryOf(::AmendOrderErrorsActivityLifecycleHandler)
    // This is the only unqualified CoroutineScope here, so every injection of CoroutineScope
    // receives this same scope on the Default dispatcher, and work launched in it is not tied to
    // any screen's lifecycle.
    single { CoroutineScope(Dispatchers.Default) }
    factory(definition = Auth0ProcessorOptionsDefinition)
}

/**
 * Order matters because Moshi tries adapters in the order they were added: the container's
 * factories are passed to addAll first and so win over the fixed adapters below for any type they
 * handle, and KotlinJsonAdapterFactory, added last, only covers types nothing earlier claims.
 * Unknown enum strings do not throw: an unrecognised gender decodes to null and an unrecognised
 * surcharge type to ProductSurchargeType.OTHER.
 */
internal fun Moshi.Builder.withDefaultAdapters(scope: Scope): Moshi.Builder =
    addAll(scope.getAll<JsonAdapter.Factory>())
        .add(Date::class.java, DateJsonAdapter())
        .add(LocalDate::class.java, LocalDateAdapter())
        .add(Void::class.java, VoidAdapter())
        .add(QuantityUnitAdapter())
        .add(UserProfile.Gender::class.java, EnumJsonAdapter.create(UserProfile.Gender::class.java).withUnknownFallback(null))
        .add(ProductSurchargeType::class.java, EnumJsonAdapter.create(ProductSurchargeType::class.java).withUnknownFallback(ProductSurchargeType.OTHER))
        .addLast(KotlinJsonAdapterFactory())
