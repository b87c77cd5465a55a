/*
 * Koin definitions that build the product detail screens' view models and helpers. Three view
 * models take runtime parameters, which the caller must pass through parametersOf in the declared
 * order and with matching types. Their other dependencies are resolved from the container with
 * get(). One tracking helper is shared, and the two content factories are rebuilt on each request
 * from the application's resources.
 */
package com.obdalio.productdetail

import com.obdalio.base.data.ImageInfoItem
import com.obdalio.productdetail.allergens.AllergensViewModel
import com.obdalio.productdetail.analytics.ProductDetailTrackingHelper
import com.obdalio.productdetail.factory.CollapsibleContentFactory
import com.obdalio.productdetail.factory.ProductDescriptionFactory
import com.obdalio.productdetail.zoom.ProductDetailZoomViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val productDetailModule = module {

    viewModel { (id: String, isFreshProduct: Boolean) ->
        ProductDetailViewModel(
            productId = id,
            isSponsored = isFreshProduct,
            accountDao = get(),
            productRepository = get(),
            accountRepository = get(),
            socialListRepository = get(),
            productDescriptionFactory = get(),
            sharedPreferences = get(),
            vagueTermsHandler = get(),
            shoppingListRepository = get(),
            navigation = get(),
            sponsoredProductsRepository = get(),
            qsState = get()
        )
    }

    viewModel { (productId: String) ->
        RetailSetDetailViewModel(
            productId,
            get(),
            get(),
            get()
        )
    }

    // A null image list is turned into an empty one, so the zoom view model never receives null.
    viewModel { (imagesList: List<ImageInfoItem>?) ->
        ProductDetailZoomViewModel(imagesList.orEmpty())
    }

    viewModel {
        AllergensViewModel(
            get(),
            get()
        )
    }

    // Declared as single, so every injection gets the same tracking helper instance.
    single {
        ProductDetailTrackingHelper(
            analyticsHelper = get()
        )
    }

    // As a factory, this builds a new instance on each request, using the application context's
    // resources rather than an activity's.
    factory {
        val res = androidContext().resources
        CollapsibleContentFactory(res)
    }

    factory {
        val res = androidContext().resources
        ProductDescriptionFactory(res)
    }
}
