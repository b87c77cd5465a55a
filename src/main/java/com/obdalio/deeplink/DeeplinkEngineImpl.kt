/*
 * Builds one chain of responsibility for incoming deep links when the engine is constructed, then
 * runs every non-null link through it. Two blacklist stages come first, joined with
 * setNextBlackList. A list of processors follows, joined with setNext. Each processor either
 * handles the link or passes it on. setNext returns its argument, so every call in the init block
 * adds to the end of the chain. The order written in the init block is therefore the order in
 * which processors are tried.
 */
package com.obdalio.deeplink

import android.content.Context
import android.net.Uri
import com.obdalio.base.deeplink.DeeplinkEngine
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

class DeeplinkEngineImpl(
    registrationDeeplinkProcessor: RegistrationDeeplinkProcessor,
    helloSecondaryDeeplinkProcessor: HelloSecondaryDeeplinkProcessor,
    onboardingDeeplinkProcessor: OnboardingDeeplinkProcessor,
    addToShoppingListDeeplinkProcessor: AddToShoppingListDeeplinkProcessor,
    listsDeeplinkProcessor: ListsDeeplinkProcessor,
    recipeDetailsDeeplinkProcessor: RecipeDeeplinkProcessor,
    promotionDeeplinkProcessor: PromotionDetailDeeplinkProcessor,
    deepLinkBlackList: DeepLinkBlackList,
    universalLinkBlackList: UniversalLinkBlackList,
    orderDetailsDeeplinkProcessor: OrderDetailsDeeplinkProcessor,
    amendOrderDeeplinkProcessor: AmendOrderDeeplinkProcessor,
    locationSelectionDeeplinkProcessor: LocationSelectionDeeplinkProcessor,
    myProfileDeeplinkProcessor: MyProfileDeeplinkProcessor,
    chatbotDeeplinkProcessor: ChatbotDeeplinkProcessor,
    productDetailDeeplinkProcessor: ProductDetailDeeplinkProcessor,
    contentPageDeeplinkProcessor: ContentPageDeeplinkProcessor,
) : DeeplinkEngine {

    /**
     * Holds the head of the chain, because constructor parameters are not kept as properties.
     */
    private val first: DeepLinkBlackList = deepLinkBlackList

    /**
     * Order matters here. The registration processor is tried first. The onboarding processor
     * returns true whenever onboarding should still be shown, so every processor listed after it
     * is skipped in that state.
     */
    init {
        deepLinkBlackList
            .setNextBlackList(universalLinkBlackList)
            .setDeepLinkProcessor(registrationDeeplinkProcessor)
            .setNext(helloSecondaryDeeplinkProcessor)
            .setNext(onboardingDeeplinkProcessor)
            .setNext(contentPageDeeplinkProcessor)
            .setNext(addToShoppingListDeeplinkProcessor)
            .setNext(listsDeeplinkProcessor)
            .setNext(recipeDetailsDeeplinkProcessor)
            .setNext(promotionDeeplinkProcessor)
            .setNext(orderDetailsDeeplinkProcessor)
            .setNext(amendOrderDeeplinkProcessor)
            .setNext(locationSelectionDeeplinkProcessor)
            .setNext(myProfileDeeplinkProcessor)
            .setNext(chatbotDeeplinkProcessor)
            .setNext(productDetailDeeplinkProcessor)
    }

    /**
     * A null uri returns false and never reaches the chain. Otherwise the result is whatever the
     * head blacklist returns, so true means some stage took the link.
     */
    override fun execute(context: Context, uri: Uri?): Boolean {
        return if (uri != null) {
            first.isLinkInBlackList(context, uri)
        } else {
            false
        }
    }
}
