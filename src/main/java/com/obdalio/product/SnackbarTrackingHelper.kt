/*
 * Sends a Firebase analytics event for each snackbar impression. The label is the message text
 * resolved against resources, and the event is tagged with whether the app is currently in
 * amend-order mode.
 */
package com.obdalio.product

import android.content.res.Resources
import com.obdalio.base.core.Text
import com.obdalio.base.extensions.orEmpty
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.services.shoppingmode.AppMode
import com.obdalio.services.shoppingmode.ShoppingModeState

class SnackbarTrackingHelper(
    private val firebaseAnalyticsTracker: FirebaseAnalyticsTracker,
    private val shoppingModeState: ShoppingModeState,
    private val resources: Resources,
) {
    fun trackSnackbarImpression(text: Text) {
        val amendOrderMode = shoppingModeState.currentAppMode.value is AppMode.AmendOrder
        // Text that resolves to null is tracked as an empty label.
        val messageText = text.getValue(resources).orEmpty().toString()

        firebaseAnalyticsTracker.trackEvent(
            eventCategory = "messages",
            eventLabel = messageText,
            eventAction = "message impression",
            eventName = "message_impression"
        ) {
            // The flag is sent as the string "true" or "false".
            putString("amend_order_flow", amendOrderMode.toString())
        }
    }
}
