/*
 * Registers the groceries Koin bindings: view models are built on request with their dependencies
 * resolved from the container, one tracking helper is shared, and a nested cache is created fresh
 * with a caller-given size. SubCategoryViewModel also needs a ProductSearchOption supplied when it
 * is requested.
 */
package com.obdalio.groceries

import android.util.LruCache
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.ads.streaem.StreaemAdsRepository
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.groceries.category.CategoryViewModel
import com.obdalio.groceries.category.SubCategoryViewModel
import com.obdalio.groceries.product.ProductListViewModel
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.product.BannerItemViewModelFactory
import com.obdalio.services.product.ProductRepository
import com.obdalio.services.product.filters.ProductSearchOption
import com.obdalio.services.sponsored.SponsoredProductsOperationFactory
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import java.math.BigDecimal

/**
 * Must be loaded together with modules that bind every type resolved here, or `get` fails when the
 * view model is first created.
 */
val groceriesModule = module {
  viewModel {
    ProductListViewModel(
      get<ProductRepository>(),
      get<AccountDao>(),
      get<JumboSharedPreferences>(),
      get<GroceriesTrackingHelper>(),
      get<SponsoredProductsOperationFactory>(),
      get<FeatureToggleRepository>(),
      get<BannerItemViewModelFactory>(),
      get<StreaemAdsRepository>()
    )
  }

  viewModel {
    CategoryViewModel()
  }

  // The option must be passed as an injection parameter; a request without it fails to
  // destructure.
  viewModel { (option: ProductSearchOption) ->
    SubCategoryViewModel(option,
      get<SponsoredProductsOperationFactory>(),
      get<ProductRepository>(),
      get<GroceriesTrackingHelper>(),
      get<ShoppingListRepository>()
    )
  }

  viewModel {
    GroceriesMainViewModel()
  }

  // A single instance, shared by both view models that receive it.
  single {
    GroceriesTrackingHelper(get<FirebaseAnalyticsTracker>())
  }

  // Each request returns a new cache, so nothing is shared between callers; with default entry
  // sizing, a size of 2 evicts the least recently used key on the third insert.
  factory { (size: Int) ->
    LruCache<String, LruCache<BigDecimal, String>>(size)
  }
}
