/*
 * Wraps FirebaseAnalyticsTracker with the click and screen events of the My Jumbo screen. Each
 * method fills the event bundle with fixed screen_type, screen_subtype, component or screen_name
 * strings and sets the action from a fixed label or from caller text. List clicks go unchanged to
 * the social list helper. The methods share no state and can be called in any order.
 */
package com.obdalio.myjumbo.analytics

import android.app.Activity
import androidx.core.text.HtmlCompat
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.base.firebase.ScreenTrackingData
import com.obdalio.services.lists.analytics.SocialListTrackingHelper
import com.obdalio.services.lists.data.SocialList

class MyJumboTrackingHelper(
    private val analyticsHelper: FirebaseAnalyticsTracker,
    private val listsAnalyticsTrackingHelper: SocialListTrackingHelper
) {

    fun trackInboxNotificationScreen(activity: Activity) {
        // The activity is passed along with three fixed labels, and the last two are the same
        // inbox label.
        analyticsHelper.trackScreen(
            activity,
            "my jumbo",
            "mijn inbox",
            "mijn inbox"
        )
    }

    fun trackPublicListOnboardingDismiss() {
        analyticsHelper.trackEvent(
            eventCategory = "clicks",
            eventAction = "Later misschien",
        ) {
            putInt("event_nonint", 0)
            putString("component", "button")
            putString("screen_type", "my jumbo")
            putString("screen_subtype", "my jumbo")
        }
    }

    fun trackListClick(trackingData: ScreenTrackingData, list: SocialList, listPosition: Int? = null) {
        // The position stays null unless the caller supplies it.
        listsAnalyticsTrackingHelper.trackListClick(trackingData,list,listPosition)
    }

    fun trackInspirationHeaderClicked(bannerTitle: String) {
        // Markup is stripped from the banner title so the action holds plain text. For example, "A
        // &amp; <b>B</b>" becomes "A & B".
        analyticsHelper.trackEvent(
            eventCategory = "clicks",
            eventAction = HtmlCompat.fromHtml(bannerTitle, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null).toString(),
        ) {
            analyticsHelper.createBoilerplateBundle()
            putString("component", "header")
        }
    }

    fun trackOpenAmendOrderEvent(buttonText: String) {
        // The button text becomes the action as given, without the markup stripping used for the
        // inspiration header.
        analyticsHelper.trackEvent(eventCategory = "clicks", eventAction = buttonText) {
            putString("component", "button")
        }
    }

    fun trackOnboardingAEMLinkClickEvent(eventLabel: String) {
        analyticsHelper.trackEvent(eventCategory = "clicks", eventAction = eventLabel) {
            // The screen_name value here is "mijn jumbo", while screen_type and screen_subtype use
            // "my jumbo".
            putString("screen_name", "mijn jumbo")
            putString("screen_type", "my jumbo")
            putString("screen_subtype", "my jumbo")
            putString("component", "button")
        }
    }

    fun trackCarouselViewAllListButtonClickEvent() {
        // This event uses the "lists" category rather than "clicks", and it sets no component key.
        analyticsHelper.trackEvent(eventCategory = "lists", eventAction = "view all lists") {
            putString("screen_name", "mijn jumbo")
            putString("screen_type", "my jumbo")
            putString("screen_subtype", "my jumbo")
        }
    }

    /**
     * The grocery list button's own text is sent as the action.
     */
    fun trackInStoreClicked(buttonText: String) {
        // Unlike the onboarding link event, no screen_name is added here.
        analyticsHelper.trackEvent(eventCategory = "clicks", eventAction = buttonText) {
            putString("component", "button")
            putString("screen_type", "my jumbo")
            putString("screen_subtype", "my jumbo")
        }
    }

}
