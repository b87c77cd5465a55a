/*
 * Reports shopping-list items added to or removed from the basket through BasketTrackingHelper.
 * Custom items, and ingredients without a product, are tracked by title as vague terms. Other
 * items are tracked as products with their source location and position. On add, a deeplink source
 * is split into the location and a slug subtype.
 */
package com.obdalio.services.basket.legacy

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.basketlegacy.domain.data.recipes.SLIIngredient
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI
import com.obdalio.basketlegacy.domain.data.shoppinglist.SLICustom
import com.obdalio.services.basket.BasketTrackingHelper
import org.koin.core.component.KoinComponent

class SLITracker(
        private val trackingHelper: BasketTrackingHelper,
) : KoinComponent {

    fun trackSLIAddToBasket(item: AbstractSLI) = when {
        // A null title is sent as an empty string.
        item is SLICustom || (item is SLIIngredient && item.ingredient.product == null) -> trackingHelper.trackAddVagueTerm(item.title.orEmpty())
        else -> {
            var addedFrom = item.addedRemovedFrom
            var slug: String? = null

            // Deeplink sources have the form "deeplink...|<slug>"
            if (addedFrom.isNullOrEmpty().not() && addedFrom!!.startsWith("deeplink")) {
                try {
                    // "deeplink|abc" gives the slug "abc" and the location "deeplink". Without a
                    // pipe, index 1 throws, which leaves the full source and a null slug.
                    slug = addedFrom.split("|")[1]
                    addedFrom = addedFrom.split("|")[0]
                } catch (e: Exception) {
                    // The failure is recorded in Crashlytics under the TRACKING_ERROR message, and
                    // the add is still tracked.
                    FirebaseCrashlytics.getInstance().recordException(Throwable(TAG_CRASHLYTICS, e))
                }
            }
            trackingHelper.trackAddToBasket(
                    product = item,
                    atbLocation = addedFrom.orEmpty(),
                    position = item.position,
                    atbSubtype = slug
            )
        }
    }

    /**
     * Removal passes the source unsplit and no subtype, so a deeplink source keeps its slug suffix
     * here.
     */
    fun trackSLIRemoveFromBasket(item: AbstractSLI) = trackingHelper.trackRemoveFromBasket(
            product = item,
            atbLocation = item.addedRemovedFrom.orEmpty(),
            position = item.position
    )

    companion object {
        private const val TAG_CRASHLYTICS = "TRACKING_ERROR"
    }
}
