/*
 * Assembles a ListDetailScreenViewModel for one list. The caller supplies its identity as
 * positional parameters, and repositories, preferences, tracking helpers and the sponsored basket
 * manager come from the Koin scope. Every collaborator is gathered into a local first and then
 * handed to the constructor by name.
 */
package com.obdalio.sociallist

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.product.ProductTrackingHelper
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.lists.analytics.SocialListTrackingHelper
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.services.product.ProductRepository
import com.obdalio.services.sponsored.manager.SponsoredProductsBasketManager
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import com.obdalio.sociallist.view.listdetail.ListDetailScreenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ListDetailScreenViewModelDefinition : Function2<Scope, ParametersHolder, ListDetailScreenViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ListDetailScreenViewModel {
        // Parameters are read by position: list id, then list type, then smartListType. Callers
        // must pass them in exactly this order. A missing position throws when the view model is
        // resolved, not at compile time.
        val listId = parametersHolder.elementAt<String>(0, String::class)
        // The list type is read as a ListType object, not as a String, at position 1.
        val listType = parametersHolder.elementAt<ListType>(1, ListType::class)
        // Unlike the first two, this value is read as nullable, so an explicit null at position 2
        // is accepted and passed on.
        val smartListType = parametersHolder.elementAt<String?>(2, String::class)

        // The eleven collaborators are resolved eagerly, before the constructor runs, so a missing
        // registration for any of them fails here rather than inside the view model.
        val socialListsRepository = scope.get<SocialListsRepository>()
        val shoppingListRepository = scope.get<ShoppingListRepository>()
        val productRepository = scope.get<ProductRepository>()
        val basketRepository = scope.get<BasketRepository>()
        val accountDao = scope.get<AccountDao>()
        val featureToggleRepository = scope.get<FeatureToggleRepository>()
        // The local is named sharedPreferences, but it goes to the constructor parameter
        // jumboSharedPreferences.
        val sharedPreferences = scope.get<JumboSharedPreferences>()
        val socialListTrackingHelper = scope.get<SocialListTrackingHelper>()
        val productTrackingHelper = scope.get<ProductTrackingHelper>()
        val accountRepository = scope.get<AccountRepository>()
        val sponsoredProductsBasketManager = scope.get<SponsoredProductsBasketManager>()

        // Named arguments keep the mapping explicit where names differ, such as
        // socialListTrackingHelper passed as trackingHelper.
        return ListDetailScreenViewModel(
            socialListId = listId,
            listType = listType,
            smartListType = smartListType,
            socialListsRepository = socialListsRepository,
            shoppingListRepository = shoppingListRepository,
            productRepository = productRepository,
            basketRepository = basketRepository,
            accountDao = accountDao,
            featureToggleRepository = featureToggleRepository,
            jumboSharedPreferences = sharedPreferences,
            trackingHelper = socialListTrackingHelper,
            productTrackingHelper = productTrackingHelper,
            accountRepository = accountRepository,
            sponsoredProductsBasketManager = sponsoredProductsBasketManager
        )
    }
}
