/*
 * Sends the barcode scanner's analytics events through the injected tracker. Two events pass
 * category, label, action and name, plus a block that adds string parameters. The shortcut event
 * takes its three values from string resources instead.
 */
package com.obdalio.feature.barcodescanner

import android.content.res.Resources
import com.obdalio.base.firebase.FirebaseAnalyticsTracker

class BarcodeScannerTrackingHelper(private val tracker: FirebaseAnalyticsTracker) {

    /**
     * Logged under the messages category as a push notification close, with the message title and
     * text attached as parameters.
     */
    fun trackPermissionRejection() {
        tracker.trackEvent(
            eventCategory = "messages",
            eventLabel = "weigeren",
            eventAction = "push notification close",
            eventName = "push_notification_close"
        ) {
            putString("message_title", "toegang tot je camera")
            putString(
                "message_text",
                "pas je instellingen aan om gebruik te maken van de streepjescode banner"
            )
        }
    }

    /**
     * The product id becomes the event label, so each product is reported under its own label, and
     * its name rides along as a parameter.
     */
    fun trackScan(productId: String, productName: String) {
        tracker.trackEvent(
            eventCategory = "search",
            eventLabel = productId,
            eventAction = SCAN_PRODUCT_EVENT_ACTION,
            eventName = SCAN_PRODUCT_EVENT_NAME
        ) {
            putString("product_name", productName)
        }
    }

    /**
     * Resources are passed in because the helper holds no Context of its own.
     */
    fun trackShortcut(resources: Resources) {
        tracker.trackEventFromOutside(resources.getString(com.obdalio.libraries.resources.R.string.shortcut_category), resources.getString(com.obdalio.libraries.resources.R.string.shortcut_action), resources.getString(com.obdalio.libraries.resources.R.string.shortcut_event_label_barcode))
    }

    companion object {
        private const val SCAN_PRODUCT_EVENT_NAME = "scan_product"
        private const val SCAN_PRODUCT_EVENT_ACTION = "scan product"
    }
}
