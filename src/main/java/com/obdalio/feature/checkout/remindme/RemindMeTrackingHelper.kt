/*
 * Sends Firebase analytics events for the checkout remind me list: a screen view, close and
 * continue clicks, and one product impression per visible item. Every call goes straight to the
 * injected tracker and no state is kept between calls, so they may come in any order.
 */
package com.obdalio.feature.checkout.remindme

import android.app.Activity
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.product.ProductViewModel
import com.obdalio.uicomponent.views.quantityselector.QuantityType

class RemindMeTrackingHelper(
    private val tracker: FirebaseAnalyticsTracker,
) {
    companion object {
        private const val SCREEN_TYPE = "checkout"
        private const val SCREEN_SUB_TYPE = "checkout"
        private const val SCREEN_NAME = "maak je bestelling compleet"
        private const val EVENT_ACTION_CLOSE = "close"
        private const val EVENT_ACTION_PRODUCT_IMPRESSION = "product impression"
        private const val EVENT_NAME_PRODUCT_IMPRESSION = "product_impressions"
        private const val PARAM_LIST = "list"
        private const val LABEL_LIST = "remind me"
        private const val PARAM_QUANTITY_TYPE = "quantity_type"
        private const val PARAM_ITEM_POSITION = "item_position"
    }

    fun trackCloseButtonClickEvent() {
        tracker.trackEvent("clicks", SCREEN_NAME, EVENT_ACTION_CLOSE, "close") {
           putString("component", "icon")
        }
    }

    /**
     * The button's own text is passed where the close event passes the screen name, so each button
     * label is reported separately.
     */
    fun trackContinueButtonClickEvent(buttonText: String) {
        tracker.trackEvent("clicks", buttonText, "link", "link") {
            putString("component", "button")
        }
    }

    fun trackScreen(activity: Activity) {
        tracker.trackScreen(activity, SCREEN_TYPE, SCREEN_NAME, SCREEN_SUB_TYPE)
    }

    fun trackItemVisible(productViewModel: ProductViewModel, position: Int) {
        tracker.trackEvent(
            "ecommerce",
            productViewModel.product.title,
            EVENT_ACTION_PRODUCT_IMPRESSION,
            EVENT_NAME_PRODUCT_IMPRESSION
        ) {
            putString(PARAM_LIST, LABEL_LIST)
            putString("item_id", productViewModel.product.id)
            putString("item_name", productViewModel.product.title.lowercase())
            if (productViewModel.product.topLevelCategory != null) {
                putString("item_category", productViewModel.product.topLevelCategory)
            }
            // Quantity is fixed at 1 for an impression, whatever the product's default quantity;
            // any unit other than PIECES is reported as weight.
            putInt("quantity", 1)
            putString(
                PARAM_QUANTITY_TYPE,
                if (productViewModel.defaultQuantityUnit == QuantityType.PIECES) "unit" else "weight"
            )
            // The promotional price wins when present, else the regular price; if prices or both
            // values are null, price, event value and currency are all left out.
            val price = productViewModel.product.prices?.promotionalPrice
                ?: productViewModel.product.prices?.price

            if (price != null) {
                // The amount is divided by 100, so 1299 is sent as 12.99, for both price and event
                // value.
                putFloat("price", price.amount / 100f)
                putFloat("event_value", price.amount / 100f)
            }
            if (price != null) {
                if(price.currency != null) {
                    putString("currency", price.currency)
                }
            }
            putInt(PARAM_ITEM_POSITION, position)
        }
    }
}
