/*
 * Registers product-related dependencies in a Koin module, mixing singletons shared by every
 * caller with factories that build a new instance on each request. Each get() resolves a
 * constructor argument by type from the loaded modules, so those bindings must be present when
 * this module is loaded.
 */
package com.obdalio.product

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.ads.AdsCache
import com.obdalio.ads.google.AdsAnalytics
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.configuration.preferences.ProductSharedPref
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.product.retailset.RetailSetConfigFactory
import com.obdalio.product.retailset.RetailsSetHandler
import com.obdalio.product.sorting.CategoriesMixin
import com.obdalio.product.sorting.CategoriesMixinImpl
import com.obdalio.product.sorting.ShoppingListProductSorter
import com.obdalio.product.sorting.ShoppingListProductSorterImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val productModule = module {

    // Single bindings create one instance, on first request, and reuse it for the container's
    // lifetime.
    single { ProductTrackingHelper(get()) }
    single { ProductSharedPref(get()) }
    single { ATBPopupHelper(get(), get(), get()) }
    single { RetailsSetHandler(get(), get(), get()) }

    // Bound to the interface type, so callers must request CategoriesMixin, not the
    // implementation, and receive a fresh instance each time.
    factory<CategoriesMixin> { CategoriesMixinImpl(get(), get(), get()) }
    factory<ShoppingListProductSorter> { ShoppingListProductSorterImpl() }
    factory { RetailSetConfigFactory() }

    //region Banner Item ViewModel

    factory {
        // The customer id is read each time the factory runs, so a new BannerItemViewModelFactory
        // reflects the current login state, receiving null while logged out.
        val customerId = get<AccountDao>().let {
            if (it.isLoggedIn) {
                it.customerID
            } else null
        }
        val adsCache: AdsCache = get()
        val adsAnalytics: AdsAnalytics = get()
        val remoteLogger: RemoteLogger = get()
        val featureToggleRepository: FeatureToggleRepository = get()
        BannerItemViewModelFactory(
            customerId,
            adsAnalytics,
            adsCache,
            remoteLogger,
            featureToggleRepository
        )
    }

    //endregion

    factory { SingleSnackbarHelper(get()) }
    // Resources come from the Android context registered with Koin at startup, so resolving this
    // fails if androidContext was never set.
    single { SnackbarTrackingHelper(get(), get(), androidContext().resources) }

}
