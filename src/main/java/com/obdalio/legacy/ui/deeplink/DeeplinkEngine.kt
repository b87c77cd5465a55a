/*
 * Builds a fixed chain of deeplink processors and runs each URI through it from the head. Each
 * processor either consumes the link and returns true or forwards it to its successor. The order
 * set in init decides priority, so onboarding can intercept every link before any other processor
 * sees it.
 */
package com.obdalio.legacy.ui.deeplink

import android.content.Context
import android.net.Uri

import com.obdalio.legacy.ui.deeplink.myjumbo.AddToShoppingListDeeplinkProcessor
import com.obdalio.legacy.ui.deeplink.myjumbo.ListsDeeplinkProcessor
import com.obdalio.legacy.ui.deeplink.recipe.RecipeDetailDeeplinkProcessor

class DeeplinkEngine(
    onboardingDeeplinkProcessor: OnboardingDeeplinkProcessor,
    contentPageDeeplinkProcessor: ContentPageDeeplinkProcessor,
    addToShoppingListDeeplinkProcessor: AddToShoppingListDeeplinkProcessor,
    listsDeeplinkProcessor: ListsDeeplinkProcessor,
    recipeDetailDeeplinkProcessor: RecipeDetailDeeplinkProcessor,
    promotionDeeplinkProcessor: PromotionDetailDeeplinkProcessor
) {

    private val first: OnboardingDeeplinkProcessor

    init {
        first = onboardingDeeplinkProcessor
        // setNext returns its argument, so each call links the previous processor to the new one;
        // promotion ends the chain, so its executeNext returns false.
        onboardingDeeplinkProcessor
            .setNext(contentPageDeeplinkProcessor)
            .setNext(addToShoppingListDeeplinkProcessor)
            .setNext(listsDeeplinkProcessor)
            .setNext(recipeDetailDeeplinkProcessor)
            .setNext(promotionDeeplinkProcessor)
    }

    fun execute(context: Context, uri: Uri?): Boolean {
        uri?.let {
            return first.execute(context, it)
        }
        // A null URI is never handled.
        return false
    }
}
