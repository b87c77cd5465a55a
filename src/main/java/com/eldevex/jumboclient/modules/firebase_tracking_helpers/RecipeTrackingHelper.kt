/*
 * Sends recipe analytics through the shared FirebaseAnalyticsTracker: a screen view for a recipe
 * detail page and an event when a recipe is shared.
 */
package com.eldevex.jumboclient.modules.firebase_tracking_helpers

import android.app.Activity

import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import java.util.Locale

class RecipeTrackingHelper(private val tracker: FirebaseAnalyticsTracker) {

    fun trackScreen(activity: Activity, recipeTitle: String) {
        // The title is lowercased with the device's default locale, so the same recipe can produce
        // different screen types on devices set to different locales.
        tracker.trackScreen(
            activity = activity,
            screenName = "recipes",
            screenType = recipeTitle.lowercase(Locale.getDefault()),
            screenSubType = "receptdetails"
        )
    }

    fun trackShareRecipe(recipeId: String) {
        tracker.trackEvent(
            screenName = "recipes",
            contentId = recipeId,
            clickText = "share recipe",
            objectName = "share_recipe"
        ) { bundle ->
            bundle.putString("screen_name", "recipes")
            bundle.putString("screen_type", "recipes")
            bundle.putString("screen_subtype", "recipes")
            bundle.putBoolean("event_nonint", false)
            bundle.putString("click_text", "Delen met")

        }
    }
}
