/*
 * Builds analytics events and screen views for the promotions screens and sends them all through
 * the one FirebaseAnalyticsTracker given at construction. Each public method maps one user action
 * or view to a category, action, label and sometimes an event name, then fills the parameter
 * bundle inside the tracker's builder lambda. The promotion card impression and click share one
 * private builder and differ only in event name and label. The class keeps no state besides the
 * tracker, so its methods can be called in any order.
 */
package com.obdalio.promotions

import android.app.Activity
import com.obdalio.base.facebook.FacebookAnalyticsEventParameters
import com.obdalio.base.firebase.BaseAnalyticsKey
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.promotions.data.Promotion
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class PromotionsTrackingHelper(private val tracker: FirebaseAnalyticsTracker) {
    /**
     * The tab name is sent twice, as the event action and as click_text. event_nonint goes as Int
     * 0 here, while the ecommerce events send it as Boolean false.
     */
    fun trackTabClickEvent(tabName: String) {
        tracker.trackEvent(
            eventCategory = "clicks",
            eventAction = tabName,
            eventLabel = "open",
            eventName = "open"
        ) {
            putString("event_value", "undefined")
            putInt("event_nonint", 0)
            putString("click_text", tabName)
            putString("component", "tab")
        }
    }

    /**
     * The active tab fills both screen_subtype and screen_name. Unlike the tab click, no eventName
     * is passed.
     */
    fun trackFuturePromotionsClickEvent(activeTab: String, buttonText: String) {
        tracker.trackEvent(
            eventCategory = "ecommerce",
            eventAction = buttonText,
            eventLabel = "button click"
        ) {
            putString("screen_type", "promotions")
            putString("screen_subtype", activeTab)
            putString("screen_name", activeTab)
            putBoolean("event_nonint", false)
        }
    }

    /**
     * The promotion title is sent as the action and again as promo_title, and the label is the
     * fixed EVENT_ACTION text.
     */
    fun trackPromotionDetails(sectionTitle: String, promotion: Promotion) {
        tracker.trackEvent(
            eventCategory = "ecommerce",
            eventAction = promotion.title,
            eventLabel = EVENT_ACTION
        ) {
            putString("screen_name", sectionTitle)
            putString("screen_type", "promotions")
            putString("screen_subtype", sectionTitle)
            putBoolean("event_nonint", false)
            putString(PROMO_ID, promotion.id)
            putString(PROMO_TITLE, promotion.title)
            putString(PROMO_DESCRIPTION, promotion.description)
        }
    }

    /**
     * screenTabs is sent as one string under screen_tabs, so the caller must join the tab names
     * before calling.
     */
    fun trackScreen(activity: Activity, activeTab: String, screenTabs: String) {
        tracker.trackScreen(activity, "promotions", activeTab, activeTab) {
            putBoolean("event_nonint", false)
            putString(SCREEN_TABS, screenTabs)
        }
    }

    /**
     * Where the list screen repeats the tab name in the last two arguments, this passes the
     * promotion title and the fixed "promotion detail".
     */
    fun trackDetailScreen(activity: Activity, promotion: Promotion) {
        tracker.trackScreen(activity, "promotions", promotion.title, "promotion detail") {
            putBoolean("event_nonint", false)
            putString(PROMO_ID, promotion.id)
            putString(PROMO_TITLE, promotion.title)
            putString(PROMO_DESCRIPTION, promotion.description)
        }
    }

    /**
     * One label string serves as the event action and as screen_name, with screen_type "error".
     */
    fun trackEmptyPromotion() {
        tracker.trackEvent(
            eventCategory = "ecommerce",
            eventAction = EMPTY_PROMO_LABEL,
            eventLabel = EVENT_ACTION
        ) {
            putString("screen_name", EMPTY_PROMO_LABEL)
            putString("screen_type", "error")
            putString("screen_subtype", "promotions")
            putBoolean("event_nonint", false)
        }
    }

    fun trackSwipeRightToAddToSocialList() {
        // The four strings are positional, so their meaning follows the order of the tracker's
        // parameters.
        tracker.trackEvent(
            "clicks",
            "add to list",
            "swipe",
            "swipe"
        ) {
            putString("event_value", "undefined")
            putInt("event_nonint", 0)
            putString("screen_name", "lijstje")
            putString("screen_type", "groceries")
            putString("screen_subtype", "productdetails")
        }
    }

    fun trackPromoRuntimeCollapsible(collapsed: Boolean, validityPeriod: String?) {
        // A null validityPeriod becomes "" for the action, but click_text gets the raw nullable
        // value. For example, collapsed = true sends "close" as both label and name.
        tracker.trackEvent(
            "clicks",
            validityPeriod.orEmpty(),
            if (collapsed) "close" else "open",
            if (collapsed) "close" else "open"
        ) {
            putString("event_value", "undefined")
            putInt("event_nonint", 0)
            putString("component", "drop down")
            putString("click_text", validityPeriod)
        }
    }

    /**
     * These completion events send event_nonint as 1, while the other events send 0 or false. Only
     * the id goes in the bundle, and the title goes in the action.
     */
    fun trackPCTImpression(promotionId: String, promotionTitle: String) {
        tracker.trackEvent(
            eventCategory = "merchandising",
            eventAction = promotionTitle,
            eventLabel = PCT_IMPRESSION_ACTION,
            eventName = PCT_IMPRESSION_EVENT
        ) {
            putString("event_value", "undefined")
            putInt("event_nonint", 1)
            putString(PROMO_ID, promotionId)
        }
    }

    /**
     * Same payload as trackPCTImpression but with the completion-success constants.
     */
    fun trackPCTCompletionImpression(promotionId: String, promotionTitle: String) {
        tracker.trackEvent(
            eventCategory = "merchandising",
            eventAction = promotionTitle,
            eventLabel = PCT_COMPLETE_IMPRESSION_ACTION,
            eventName = PCT_COMPLETE_IMPRESSION_EVENT
        ) {
            putString("event_value", "undefined")
            putInt("event_nonint", 1)
            putString(PROMO_ID, promotionId)
        }
    }

    /**
     * Delegates with the impression name and label.
     */
    fun trackPromoImpression(
        promotion: Promotion,
        customerID: String?,
        customerType: String,
        groupTitle: String
    ) = trackPromoEvent(promotion, customerID, customerType, groupTitle, PROMO_IMPRESSION, PROMO_IMPRESSION_ACTION)

    /**
     * Delegates with the click name and label.
     */
    fun trackPromoClick(
        promotion: Promotion,
        customerID: String?,
        customerType: String,
        groupTitle: String
    ) = trackPromoEvent(promotion, customerID, customerType, groupTitle, PROMO_CLICK, PROMO_CLICK_ACTION)

    // Shared payload of the promotion card impression and click events
    private fun trackPromoEvent(
        promotion: Promotion,
        customerID: String?,
        customerType: String,
        groupTitle: String,
        promoLabel: String,
        promoAction: String
    ) {
        // The action here is promotion.id, where trackPromotionDetails uses the title.
        tracker.trackEvent(
            eventCategory = "ecommerce",
            eventAction = promotion.id,
            eventLabel = promoAction,
            eventName = promoLabel
        ) {
            putString("component", PROMO_CARD)
            putString(BaseAnalyticsKey.Values.COMPONENT_NAME.value, groupTitle)
            putString(CUSTOMER_ID, customerID)
            putString(FacebookAnalyticsEventParameters.CUSTOMER_TYPE.value, customerType)
            // Derived only from whether customerID is present: a null id gives false, and
            // customer_id is still put with a null value.
            putBoolean(IS_AUTHENTICATED, (customerID != null))
            putString(NAME, promotion.title)
            putString(DESCRIPTION, promotion.description)
            // The first tag counts as the discount. Empty tags give "".
            putString(DISCOUNT, promotion.tags.firstOrNull().orEmpty())
            // The pattern gives a full weekday, day, full month name and 24-hour time, with no
            // year.
            putString(START_DATE, DateFormatUtil.formatDateToString(promotion.startDate.time, "EEEE d MMMM HH:mm"))
            // The end date uses a different format from the start date. ISO_DATE_TIME with the
            // Amsterdam zone prints the local date-time, its offset and the zone id in brackets.
            putString(EXPIRATION_DATE, DateTimeFormatter.ISO_DATE_TIME.withZone(ZoneId.of("Europe/Amsterdam")).format(promotion.endDate.toInstant()))
            putBoolean(IS_SPONSORED, promotion.isSponsored)
        }
    }

    /**
     * Event names use underscores and their matching labels use spaces. Each such pair is passed
     * together as eventName and eventLabel.
     */
    companion object {
        private const val PROMO_IMPRESSION = "promo_impression"
        private const val PROMO_IMPRESSION_ACTION = "promo impression"
        private const val PCT_IMPRESSION_EVENT = "promo_completion_imp"
        private const val PCT_IMPRESSION_ACTION = "promotion completion impression"
        private const val PCT_COMPLETE_IMPRESSION_EVENT = "promo_completion_imp_succes"
        private const val PCT_COMPLETE_IMPRESSION_ACTION = "promotion completion impression succes"
        private const val PROMO_CLICK = "promo_click"
        private const val PROMO_CLICK_ACTION = "promo click"
        private const val PROMO_CARD = "promotion card"
        private const val CUSTOMER_ID = "customer_id"
        private const val PROMO_TYPE = "promo_type"
        private const val IS_AUTHENTICATED = "isAuthenticated"
        private const val NAME = "name"
        private const val DESCRIPTION = "description"
        private const val DISCOUNT = "discountValue"
        private const val START_DATE = "startDate"
        private const val EXPIRATION_DATE = "expirationDate"
        private const val IS_SPONSORED = "isSponsored"
        private const val PROMO_ID = "promo_id"
        private const val PROMO_TITLE = "promo_title"
        private const val PROMO_DESCRIPTION = "promo_description"

        /**
         * Despite its name, this is passed as eventLabel by trackPromotionDetails and
         * trackEmptyPromotion.
         */
        private const val EVENT_ACTION = "promotion click"
        private const val SCREEN_TABS = "screen_tabs"
        private const val EMPTY_PROMO_LABEL = "promotion not available"
    }
}
