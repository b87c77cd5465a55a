package com.obdalio.feature.basket

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.feature.basket.instorebasket.EmptyBasketCellViewModel
import com.obdalio.feature.basket.instorebasket.InStoreBasketContentBuilder
import com.obdalio.feature.basket.instorebasket.InStoreBasketViewModel
import com.obdalio.feature.basket.instorebasket.InStoreScreenTracking
import com.obdalio.feature.basket.instorebasket.SuggestionCellViewModel
import com.obdalio.feature.basket.instorebasket.SuggestionHeaderCellViewModel
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.product.sorting.CategoriesMixin
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.instorebakset.InStoreBasketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Referenced in Koin module
@Suppress("unused")
internal val InStoreBasketViewModelDefinition =
    fun Scope.(params: ParametersHolder): InStoreBasketViewModel {
        // All eleven dependencies come from the scope and none from params. Argument order must match
        // the InStoreBasketViewModel constructor. If any of these types, BasketNavigation
        // included, has no binding, Koin throws when the view model is created.
        return InStoreBasketViewModel(
            get<BasketRepository>(),
            get<FeatureToggleRepository>(),
            get<CategoriesMixin>(),
            get<InStoreBasketContentBuilder>(),
            get<InStoreScreenTracking>(),
            get<SuggestionCellViewModel>(),
            get<SuggestionHeaderCellViewModel>(),
            get<EmptyBasketCellViewModel>(),
            get<BasketNavigation>(),
            get<InStoreBasketRepository>(),
            get<AccountDao>()
        )
    }
