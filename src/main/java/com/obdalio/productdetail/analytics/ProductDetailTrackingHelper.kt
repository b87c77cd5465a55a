/*
 * Turns product-detail interactions into analytics events by filling parameter bundles and handing
 * them to the injected FirebaseAnalyticsHelper. Screen views, product clicks, drop-down toggles,
 * image zooms, image swipes and add-to-list taps each have their own method. The class keeps no
 * state beyond that helper, so its methods can be called in any order.
 */
package com.obdalio.productdetail.analytics

import android.app.Activity
import android.os.Bundle
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.services.product.data.Product

class ProductDetailTrackingHelper(
    private val analyticsHelper: FirebaseAnalyticsHelper
) {
    /**
     * The block fills the screen parameters. The group key is left out when topLevelCategory is
     * null, and the detail value joins the lowercased title and id with a space, so title "Milk"
     * and id "AB12" give "milk ab12".
     */
    fun trackScreen(activity: Activity, product: Product) {
        analyticsHelper.trackScreenBasedOnLatest(activity, "productdetails", product.title.lowercase()) {
            product.topLevelCategory?.let {
                it.lowercase().run { putString(Keys.PRODUCT_GROUP, this) }
            }

            "${product.title.lowercase()} ${product.id.lowercase()}".run {
                putString(Keys.PRODUCT_DETAIL, this)
            }

            product.id.lowercase().run { putString(Keys.PRODUCT_SKU, this) }
        }
    }

    /**
     * One product bundle is built and nested under "items" in two events: a select_content event
     * that names screenName as the item list, then a view_item event for the detail screen.
     */
    fun trackProductClick(screenName: String, product: Product, position: Int) {
        // create product bundle for analytics
        FirebaseAnalyticsHelper.createProductBundle(product, product.quantityOption).apply {
            // item_category2 is true only when the product has an auction id, and item_category3
            // carries that id.
            putBoolean("item_category2", product.auctionId != null)
            putString("item_category3", product.auctionId)
            putInt("index", position)
        }.also { bundle ->
            analyticsHelper.logEvent("select_content", Bundle().apply {
                putString("event_category", "ecommerce")
                putString("event_action", "product click")
                putString("event_label", product.id)
                putBoolean("event_nonint", false)
                putBundle("items", bundle)
                putString("item_list", screenName)
                putString("product_name", product.title)
            })

            analyticsHelper.logEvent("view_item", Bundle().apply {
                putBundle("items", bundle)
                putString("item_list", "product detail")
                putString("screen_name", product.title.lowercase())
            })
        }
    }

    /**
     * Action and label are both "close" when collapsed and "open" otherwise, and a null title is
     * sent as an empty event label.
     */
    fun trackToggle(title: String?, collapsed: Boolean) {
        val action = if (collapsed) "close" else "open"
        val label = if (collapsed) "close" else "open"
        analyticsHelper.trackEvent("clicks", title.orEmpty(), action, label) {
            putString("component", "drop down")
            putString("click_text", title)
        }
    }

    fun trackImageZoom(trackingInfo: ProductTrackingInfo, imageIndex: Int, imageUrl: String) {
        analyticsHelper.trackEvent(
            eventCategory = "clicks",
            eventLabel = trackingInfo.productId,
            eventAction = EventAction.ZOOM,
            eventName = EventName.ZOOM
        ) {
            putString("component", "image")
            putString("image_url", imageUrl)
            // The position is one-based, so an imageIndex of 0 is reported as 1.
            putInt("image_position", imageIndex + 1)
            putString("item_name", trackingInfo.title)
            putString("item_category", trackingInfo.topLevelCategory)
            putString("screen_name", "productafbeelding")
            putString("screen_type", "groceries")
            putString("screen_subtype", "productdetails")
        }
    }

    fun trackAddToList() {
        analyticsHelper.trackEvent("clicks", "add to list", "link", "link") {
            putString("component", "icon")
        }
    }

    fun trackImageSwipe(index: Int) {
        // The index goes into the label unchanged, so index 2 gives "swipe to image 2".
        analyticsHelper.trackEvent(
            eventCategory = "clicks",
            eventLabel = "swipe to image $index",
            eventAction = "swipe",
            eventName = "swipe"
        )
    }
}
