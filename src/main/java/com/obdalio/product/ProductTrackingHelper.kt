/*
 * Sends Firebase Analytics events for the promo assistance tool, cross-sell suggestions,
 * alternative products and product impressions. Each method passes fixed strings to trackEvent or
 * trackButtonClick on the injected tracker. It then fills the event's Bundle inside a lambda that
 * has that Bundle as its receiver. The tracker is the only state, so the methods do not depend on
 * each other and may be called in any order.
 */
package com.obdalio.product

import android.os.Bundle
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.promotion.PromotionListItem
import com.obdalio.services.promotion.ProductPromotion

class ProductTrackingHelper(
        private val firebaseAnalyticsTracker: FirebaseAnalyticsTracker
) {
    fun trackPromoAssistanceToolImpression(promotion: PromotionListItem) {
        firebaseAnalyticsTracker.trackEvent("messages", "promo assistance tool", "message impression", "message_impression") {
            // Tag texts are joined with " | ", so tags "2+1" and "50%" give "2+1 | 50%". An empty
            // tag list gives an empty string.
            putString("promo_text", promotion.tags.joinToString(" | ") { it.text })
        }
    }

    fun trackPromoAssistanceToolClick(productId: String, promotion: ProductPromotion) {
        firebaseAnalyticsTracker.trackButtonClick("ecommerce", "bekijk volledige aanbieding", "button click") {
            putString("item_id", productId)
            // The same tag texts are joined with ", " here, so coupon is formatted differently
            // from the impression's promo_text.
            putString("coupon", promotion.tags.joinToString(", ") { it.text })
        }
    }

    /**
     * This overload is for callers that already hold a Bundle. putAll runs after item_id is set,
     * so an item_id key inside trackingData replaces productId.
     */
    fun trackPromoAssistanceToolClick(productId: String, trackingData: Bundle) {
        firebaseAnalyticsTracker.trackButtonClick("ecommerce", "bekijk volledige aanbieding", "button click") {
            putString("item_id", productId)
            putAll(trackingData)
        }
    }

    fun trackCrossSellImpression(position: Int, productId: String) {
        // The impression and the click below send identical message_* fields and
        // product_position/product_id keys, so the two events can be matched. Only the strings
        // passed to trackEvent differ.
        firebaseAnalyticsTracker.trackEvent("messages", "bekijk de producten die anderen vaan ook bestellen", "message impression", "message_impression") {
            putInt("product_position", position)
            putString("product_id", productId)
            putString("message_title", "assistance tool")
            putString("message_text", "bekijk de producten die anderen vaan ook bestellen")
            putString("message_type", "assistance tool")
        }
    }

    fun trackCrossSellClick(position: Int, productId: String) {
        firebaseAnalyticsTracker.trackEvent("messages", "toon suggesties", "message open", "message_open") {
            putInt("product_position", position)
            putString("product_id", productId)
            putString("message_title", "assistance tool")
            putString("message_text", "bekijk de producten die anderen vaan ook bestellen")
            putString("message_type", "assistance tool")
        }
    }

    fun trackCrossSellClose(productId: String, productName: String) {
        firebaseAnalyticsTracker.trackEvent("clicks", "toon suggesties", "close", "close") {
            putString("component", "icon")
            // This copies whatever screen_name the Bundle already holds when the lambda runs.
            // Bundle.getString yields null if that key is absent.
            putString("current_location", getString("screen_name"))
            putString(ASSISTANCE_PRODUCT_ID, productId)
            putString(ASSISTANCE_PRODUCT_NAME, productName)
        }
    }

    fun trackAlternativeProductsClick() {
        firebaseAnalyticsTracker.trackEvent("clicks", "alternative products", "link", "link") {
            putString("component", "icon")
        }
    }

    fun trackProductImpression(
            productViewModel: ProductViewModel,
            component: String? = null,
            trackingInfoBasket: BasketTrackingHelper.BasketProductTrackingInfo
    ) {
        // The product id fills the second string slot, so each product is reported under its own
        // value there.
        firebaseAnalyticsTracker.trackEvent(
                "ecommerce",
                productViewModel.product.id,
                "product impression",
                "product_impression"
        ) {
            putString("product_name", productViewModel.product.title)
            // component is added only when non-null. trackingInfoBasket then writes its own fields
            // last, into the same Bundle.
            component?.let { putString("component", it) }
            trackingInfoBasket.addToBundle(this)
        }
    }

    companion object {
        /**
         * These keys are used only by trackCrossSellClose.
         */
        private const val ASSISTANCE_PRODUCT_ID = "assistance_product_id"
        private const val ASSISTANCE_PRODUCT_NAME = "assistance_product_name"
    }
}
