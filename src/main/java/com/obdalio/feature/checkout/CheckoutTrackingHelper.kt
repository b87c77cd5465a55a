package com.obdalio.feature.checkout

import com.obdalio.agechecker.AgeCheckerTrackingHelper
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.services.product.models.QuantityType
import com.obdalio.storage.basket.LocalBasketItem

class CheckoutTrackingHelper(
    private val tracker: FirebaseAnalyticsTracker
) : AgeCheckerTrackingHelper {
    /**
     * Logs a remove_from_cart event tagged as coming from the basket, with the product's
     * lowercased title and its quantity in steps.
     */
    override fun trackRemovedProductFromBasket(basketProduct: LocalBasketItem.Product) {
        tracker.trackEvent("ecommerce", basketProduct.sku, "remove from basket", "remove_from_cart", {
            val stepSize = basketProduct.quantityOption.stepSize

            putString(Keys.LOCATION_STATE, "undefined")
            putString(Keys.LOCATION_TYPE, "basket")
            putString(Keys.LOCATION_SUBTYPE, "basket")

            putString("item_id", basketProduct.sku)
            putString("item_name", basketProduct.title.lowercase())

            // item_category is left out when the product has no top-level category.
            basketProduct.topLevelCategory?.let { categoryName ->
                putString("item_category", categoryName)
            }

            // Quantity is reported in steps, not in raw amount
            putInt("quantity", (basketProduct.quantityAmount / stepSize))

            // Every quantity type other than PIECES is reported as weight.
            putString(Keys.QUANTITY_TYPE, if (basketProduct.quantityType == QuantityType.PIECES) Values.UNIT else Values.WEIGHT)

            putString(Keys.REMOVE_ACTION, Values.REMOVE)
        })
    }
}
