/*
 * Koin factory that assembles the main DeeplinkEngine as a DeeplinkEngineImpl from sixteen
 * collaborators resolved from the scope. Fourteen of them are deeplink processors, for
 * registration, onboarding, shopping lists, recipes, promotions, orders, location selection,
 * profile, chatbot, products and content pages. The other two are the deep link and universal link
 * blacklists. Each dependency is fetched by type through scope.get, so all of them must be
 * registered before the engine is requested, or resolution throws.
 */
package com.obdalio

import com.obdalio.base.deeplink.DeeplinkEngine
import com.obdalio.deeplink.DeeplinkEngineImpl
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
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeeplinkEngineImplFactory : Function2<Scope, ParametersHolder, DeeplinkEngine> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeeplinkEngine {
        // Arguments are positional, so their order must match the DeeplinkEngineImpl constructor,
        // with the two blacklists placed between the promotion-detail and order-details
        // processors. InAppWebDeeplinkEngineFactory resolves the same blacklist types as well.
        return DeeplinkEngineImpl(
            scope.get<RegistrationDeeplinkProcessor>(),
            scope.get<HelloSecondaryDeeplinkProcessor>(),
            scope.get<OnboardingDeeplinkProcessor>(),
            scope.get<AddToShoppingListDeeplinkProcessor>(),
            scope.get<ListsDeeplinkProcessor>(),
            scope.get<RecipeDeeplinkProcessor>(),
            scope.get<PromotionDetailDeeplinkProcessor>(),
            scope.get<DeepLinkBlackList>(),
            scope.get<UniversalLinkBlackList>(),
            scope.get<OrderDetailsDeeplinkProcessor>(),
            scope.get<AmendOrderDeeplinkProcessor>(),
            scope.get<LocationSelectionDeeplinkProcessor>(),
            scope.get<MyProfileDeeplinkProcessor>(),
            scope.get<ChatbotDeeplinkProcessor>(),
            scope.get<ProductDetailDeeplinkProcessor>(),
            scope.get<ContentPageDeeplinkProcessor>(),
        )
    }
}
