/*
 * Builds, once at construction, a chain that starts with two blacklists and continues through a
 * fixed series of deeplink processors. Every non-null link is then fed into the start of that
 * chain. The engine keeps no other state, and execute returns whatever the first blacklist's check
 * returns.
 */
package com.obdalio.deeplink

import android.content.Context
import android.net.Uri
import com.obdalio.deeplink.blacklist.DeepLinkBlackList
import com.obdalio.deeplink.blacklist.UniversalLinkBlackList
import com.obdalio.deeplink.locationselection.LocationSelectionDeeplinkProcessor
import com.obdalio.deeplink.myjumbo.AddToShoppingListDeeplinkProcessor
import com.obdalio.deeplink.myjumbo.ListsDeeplinkProcessor
import com.obdalio.deeplink.orders.AmendOrderDeeplinkProcessor
import com.obdalio.deeplink.orders.OrderDetailsDeeplinkProcessor
import com.obdalio.deeplink.recipe.RecipeDeeplinkProcessor

class DeeplinkEngine(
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
) {
    /**
     * Kept as the entry point because the chain in init is started from this blacklist, and the
     * later links are reached through it.
     */
    private val firstBlackList = deepLinkBlackList

    init {
        // Each call is made on the result of the one before, so the order here is the order in
        // which the links are joined: the universal-link blacklist, then registration,
        // hello-secondary, onboarding and the rest, down to location selection.
        deepLinkBlackList
            .setNextBlackList(universalLinkBlackList)
            .setDeepLinkProcessor(registrationDeeplinkProcessor)
            .setNext(helloSecondaryDeeplinkProcessor)
            .setNext(onboardingDeeplinkProcessor)
            .setNext(addToShoppingListDeeplinkProcessor)
            .setNext(listsDeeplinkProcessor)
            .setNext(recipeDetailsDeeplinkProcessor)
            .setNext(promotionDeeplinkProcessor)
            .setNext(orderDetailsDeeplinkProcessor)
            .setNext(amendOrderDeeplinkProcessor)
            .setNext(locationSelectionDeeplinkProcessor)
    }

    fun execute(context: Context, uri: Uri?): Boolean {
        // A null link returns false without reaching the chain.
        if (uri == null) return false
        return firstBlackList.isLinkInBlackList(context, uri)
    }
}
