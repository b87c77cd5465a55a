/*
 * Sends analytics screen and event hits for the my jumbo area through the injected
 * FirebaseAnalyticsTracker. Each method fixes the category and literal strings, then adds extra
 * key-value parameters in a trailing block, so callers pass at most an activity, a label or a list
 * type. The class holds no state, so its methods can be called in any order.
 */
package com.obdalio.myjumbo

import android.app.Activity
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.services.lists.data.ListType

class MyJumboTrackingHelper(private val analyticsHelper: FirebaseAnalyticsTracker) {

    fun trackInboxNotificationScreen(activity: Activity) {
        analyticsHelper.trackScreen(activity, "my jumbo", "mijn jumbo", "mijn inbox")
    }

    fun trackOpenAmendOrderEvent(buttonText: String) {
        analyticsHelper.trackEvent("clicks", buttonText, "link", "link") {
            putString("component", "button")
        }
    }

    /**
     * The two onboarding methods differ only in their fixed label constant, and both send
     * event_nonint as 0.
     */
    fun trackPublicListOnboardingViewMore() {
        analyticsHelper.trackEvent("clicks", EVENT_LABEL_LEARN_HOW_IT_WORKS, "link", "link") {
            putInt("event_nonint", 0)
            putString("component", "button")
            putString("screen_type", "my jumbo")
            putString("screen_subtype", "my jumbo")
        }
    }

    fun trackPublicListOnboardingDismiss() {
        analyticsHelper.trackEvent("clicks", EVENT_LABEL_MAYBE_LATER, "link", "link") {
            putInt("event_nonint", 0)
            putString("component", "button")
            putString("screen_type", "my jumbo")
            putString("screen_subtype", "my jumbo")
        }
    }

    /**
     * Unlike the onboarding buttons, the label comes from the caller.
     */
    fun trackOnboardingAEMLinkClickEvent(eventLabel: String) {
        analyticsHelper.trackEvent("clicks", eventLabel, "link", "link") {
            putString("screen_name", "mijn jumbo")
            putString("screen_type", "my jumbo")
            putString("screen_subtype", "my jumbo")
            putString("component", "button")
        }
    }

    fun trackCarouselViewAllListButtonClickEvent() {
        // The event label is left at its default value
        analyticsHelper.trackEvent("lists", eventAction = "view all lists"){
            putString("screen_name", "mijn jumbo")
            putString("screen_type", "my jumbo")
            putString("screen_subtype", "my jumbo")
        }
    }

    fun trackCarouselClickEvent(listType: ListType, eventLabel: String) {

        // Both mappings group SOCIAL_LIST and FAVORITES together and send any other list type to
        // undefined; for example, SMART_LIST gives zone smart_list and column smart lists.
        val zone = when (listType) {
            ListType.SMART_LIST -> "smart_list"
            ListType.JUMBO_LIST -> "jumbo_list"
            ListType.SOCIAL_LIST, ListType.FAVORITES-> "my_list"
            else -> "undefined"
        }
        val column = when (listType) {
            ListType.SMART_LIST -> "smart lists"
            ListType.JUMBO_LIST -> "jumbo lists"
            ListType.SOCIAL_LIST, ListType.FAVORITES-> "my lists"
            else -> "undefined"
        }
        // Only JUMBO_LIST gets jumbo lijstjes; every other type, including those mapped to
        // undefined, gets mijn lijstjes.
        val screenName = if (ListType.JUMBO_LIST == listType) "jumbo lijstjes" else "mijn lijstjes"

        // Column and zone fill the third and fourth positional arguments, where the click methods
        // above pass link twice.
        analyticsHelper.trackEvent("lists", eventLabel, column, zone) {
            putString("screen_name", screenName)
            putString("screen_type", "my jumbo")
            putString("screen_subtype", "lists")
        }
    }

    companion object {
        private const val EVENT_LABEL_LEARN_HOW_IT_WORKS = "Leer hoe het werkt"
        private const val EVENT_LABEL_MAYBE_LATER = "Later misschien"
    }
}
