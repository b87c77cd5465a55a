/*
 * Collects the app's dependency-injection modules into one list and starts the global Koin
 * container with it for an Android Context. The list is built once, when this file's top-level
 * values are first initialized, and getAllKoinModules hands out that same list. Context.startKoin
 * configures logging, the Android context and file properties, and only then loads every module
 * from the list. It starts the process-wide Koin instance, so it is meant to run once per process;
 * Koin's global startKoin rejects a second start while one is already running.
 */
package com.obdalio.startup

import android.content.Context

import com.eldevex.legacyServicesModule
import com.eldevex.jumboclient.application.legacyUIModule
import com.obdalio.initializerModule
import com.obdalio.jumboClientModule
import com.obdalio.ads.adsModule
import com.obdalio.agechecker.ageCheckerModule
import com.obdalio.base.baseModule
import com.obdalio.base.facebook.facebookAnalyticsModule
import com.obdalio.basketlegacy.basketLegacyModule
import com.obdalio.belgium.belgiumWarningModule
import com.obdalio.bloomreach.bloomreachServiceModule
import com.obdalio.botmanager.botManagerModule
import com.obdalio.configuration.configurationModule
import com.obdalio.contentpage.contentPageModule
import com.obdalio.datadog.dataDogModule
import com.obdalio.disclaimer.disclaimerModule
import com.obdalio.feature.amendorder.amendOrderModule
import com.obdalio.feature.barcodescanner.barcodeScannerModule
import com.obdalio.feature.basket.basketModule
import com.obdalio.feature.checkout.checkoutModule
import com.obdalio.feature.orders.ordersModule
import com.obdalio.feature.recipe.recipeModule
import com.obdalio.feature.recipe.details.recipeDetailsModule
import com.obdalio.graphql.graphqlModule
import com.obdalio.groceries.groceriesModule
import com.obdalio.libraries.authentication.authenticationModule
import com.obdalio.libraries.checkout.checkoutLibraryModule
import com.obdalio.more.moreModule
import com.obdalio.myjumbo.myJumboModule
import com.obdalio.network.di.networkModule
import com.obdalio.network_mode.getNetworkModeModule
import com.obdalio.notification.di.notificationModule
import com.obdalio.onboarding.onboardingModule
import com.obdalio.onetrust.oneTrustModule
import com.obdalio.order.orderLibraryModule
import com.obdalio.product.productModule
import com.obdalio.productdetail.productDetailModule
import com.obdalio.promotions.promotionsModule
import com.obdalio.promotions.promotionsServiceModule
import com.obdalio.remoteconfig.remoteConfigModule
import com.obdalio.search.searchModule
import com.obdalio.service.contentpage.contentPageServiceModule
import com.obdalio.services.account.accountServiceModule
import com.obdalio.services.agechecker.ageCheckerServiceModule
import com.obdalio.services.authentication.auth0Module
import com.obdalio.services.basket.basketServiceModule
import com.obdalio.services.checkout.checkoutServiceModule
import com.obdalio.services.extras.di.extrasServiceModule
import com.obdalio.services.instorebakset.inBasketServiceModule
import com.obdalio.services.location.di.locationModule
import com.obdalio.services.network.interceptor.networkInterceptorModule
import com.obdalio.services.network.storage.networkStorageModule
import com.obdalio.services.onboarding.registrationServiceModule
import com.obdalio.services.order.orderServiceModule
import com.obdalio.services.product.productServiceModule
import com.obdalio.services.rating.ratingServiceModule
import com.obdalio.services.recipe.recipeServiceModule
import com.obdalio.services.segmentation.segmentationServiceModule
import com.obdalio.services.service.chatHelperModule
import com.obdalio.services.shoppingmode.shoppingModeServiceModule
import com.obdalio.services.sponsored.sponsoredProductsModule
import com.obdalio.services.store.storeModule
import com.obdalio.settings.settingsModule
import com.obdalio.settings.leakcanary.leakCanaryModule
import com.obdalio.shoppingmode.shoppingModeModule
import com.obdalio.sociallist.socialListModule
import com.obdalio.storage.storageModule
import com.obdalio.sup.di.supModule
import com.obdalio.uicomponent.uiComponentModule
import com.obdalio.usabilla.usabillaModule

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.module.Module

/**
 * Evaluated a single time, at top-level initialization, so getNetworkModeModule() is called once
 * and every later caller sees the Module it returned then. Entries are loaded in the order they
 * appear here. The list is read-only, but the modules inside it are the shared instances, not
 * copies.
 */
private val allKoinModules: List<Module> = listOf(
    leakCanaryModule,
    baseModule,
    initializerModule,
    uiComponentModule,
    contentPageServiceModule,
    contentPageModule,
    networkModule,
    getNetworkModeModule(),
    storageModule,
    legacyServicesModule,
    remoteConfigModule,
    basketLegacyModule,
    basketModule,
    basketServiceModule,
    ageCheckerServiceModule,
    ageCheckerModule,
    orderServiceModule,
    checkoutModule,
    checkoutServiceModule,
    productServiceModule,
    accountServiceModule,
    groceriesModule,
    socialListModule,
    promotionsServiceModule,
    promotionsModule,
    disclaimerModule,
    legacyUIModule,
    moreModule,
    myJumboModule,
    searchModule,
    jumboClientModule,
    configurationModule,
    productModule,
    botManagerModule,
    barcodeScannerModule,
    productDetailModule,
    oneTrustModule,
    adsModule,
    settingsModule,
    recipeModule,
    recipeDetailsModule,
    ordersModule,
    recipeServiceModule,
    orderLibraryModule,
    inBasketServiceModule,
    shoppingModeModule,
    amendOrderModule,
    ratingServiceModule,
    dataDogModule,
    checkoutLibraryModule,
    usabillaModule,
    onboardingModule,
    registrationServiceModule,
    bloomreachServiceModule,
    facebookAnalyticsModule,
    segmentationServiceModule,
    authenticationModule,
    networkInterceptorModule,
    networkStorageModule,
    belgiumWarningModule,
    chatHelperModule,
    auth0Module,
    locationModule,
    storeModule,
    supModule,
    graphqlModule,
    sponsoredProductsModule,
    shoppingModeServiceModule,
    extrasServiceModule,
    notificationModule
)

/**
 * Returns the same list instance on every call rather than building a new one, so whatever loads
 * it gets exactly the set that startKoin below registers.
 */
fun getAllKoinModules() = allKoinModules

/**
 * This extension takes no arguments, so the call inside it with a trailing lambda resolves to the
 * imported Koin startKoin function, not back to this one.
 */
fun Context.startKoin() {
    // Inside the startKoin lambda, this refers to the KoinApplication being configured, so the
    // receiver Context has to be captured here to be passed on.
    val context: Context = this
    startKoin {
        // Sends Koin's own log output to the Android log, which helps trace definition lookups
        // while the app starts.
        androidLogger()
        // Registers the captured Context as a definition, so modules can resolve it at lookup
        // time. Passing an Activity here would keep that Activity alive for as long as Koin holds
        // it.
        androidContext(context)
        // Loads Koin properties from the app's assets, so definitions can read configuration
        // values by key.
        androidFileProperties()

        // Loads modules through the underlying Koin instance after the setup calls above, so the
        // context and properties are already in place when any definition is first resolved.
        koin.loadModules(getAllKoinModules())
    }
}
