/*
 * Builds Firebase Analytics bundles for screen views and events, sends them to Firebase and to
 * every AnalyticsInterceptor in the root Koin scope, and keeps the current and previous screen in
 * FirebaseAnalyticsState. Building a screen bundle also rewrites that shared screen state. Events
 * built afterwards by createEventBundle therefore carry that screen's type, name and subtype.
 * Bundles sent through logEvent have their string values lowercased and truncated. trackFirstOpen
 * and trackAppUpdate call Firebase directly and skip that step and the interceptors.
 */
package com.obdalio.base.firebase

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import org.koin.core.component.KoinComponent

@Deprecated("Use per-screen implementations of FirebaseAnalyticsScreenTracking")
open class FirebaseAnalyticsTracker(private val instance: FirebaseAnalytics) : KoinComponent {

    companion object {
        const val NOTIFICATION_TYPE = "notification_type"
        const val APP_VIEW = "app_view"
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_TYPE = "screen_type"
        const val SCREEN_SUBTYPE = "screen_subtype"
        const val TAB_CLICK = "tab"
        const val RECIPE_CARD = "recipe card"
        const val EXTERNAL = "buiten app"
        const val CATEGORY_PATH = "cat"
        const val CATEGORY_ID = "cat_id"
        const val COMPONENT = "component"
        const val CLICK_TEXT = "click_text"
        const val CLICK_URL = "click_url"
        const val BADGES = "badges"
        const val TAGS = "tags"
        const val STICKERS = "stickers"
        const val APP_EVENT = "app_event"
        const val BUTTON_CLICK = "button_click"
        const val EVENT_AMEND_ORDER_FLOW = "amend_order_flow"
        const val EVENT_CATEGORY = "event_category"
        const val EVENT_ACTION = "event_action"
        const val EVENT_LABEL = "event_label"
        const val EVENT_VALUE = "event_value"
        const val EVENT_NONINT = "event_nonint"
        const val EVENT_TOTAL_PRODUCT_VALUE = "total_product_value"
        const val ERROR = "error"
        const val PRODUCT_NAME = "product_name"
        const val PRODUCT_CATEGORY = "product_category"
        const val VAL_SCREEN_EVENT_CATEGORY = "screen views"
        const val VAL_SCREEN_EVENT_ACTION = "screen view"
        const val ITEM_LIST = "item_list"
        const val ITEMS = "items"
        const val UNDEFINED = "undefined"
        const val NOTIFICATION_TITLE = "notification_title"
        const val NOTIFICATION_MESSAGE = "notification_message"
        const val IMAGE_URL = "image_url"
        const val REMOVE_ACTION = "remove_action"
        const val METHOD = "method"

        const val ANDROID_FIRST_OPEN = "android_first_open"
        const val ANDROID_APP_UPDATE = "android_app_update"
        const val PREVIOUS_APP_VERSION = "android_previous_app_version"
        /**
         * logEvent keeps only the first 100 characters of each string value, so a 150-character
         * label is logged as its first 100.
         */
        const val MAX_VALUE_LENGTH = 100

        /**
         * The screen name fills both screen_name and event_label, and a null argument leaves its
         * key out. Building the bundle also replaces the stored screen state, even if the bundle
         * is never logged, and stores any null value as an empty string.
         */
        private fun createScreenBundle(type: String?, name: String?, subType: String? = null): Bundle {
            val bundle = Bundle()
            bundle.putString(EVENT_CATEGORY, VAL_SCREEN_EVENT_CATEGORY)
            bundle.putString(EVENT_ACTION, VAL_SCREEN_EVENT_ACTION)
            bundle.putBoolean(EVENT_NONINT, true)
            if (name != null) {
                bundle.putString(SCREEN_NAME, name)
                bundle.putString(EVENT_LABEL, name)
            }
            if (type != null) {
                bundle.putString(SCREEN_TYPE, type)
            }
            if (subType != null) {
                bundle.putString(SCREEN_SUBTYPE, subType)
            }
            // The state changes before the bundle is logged, so interceptors and any later event
            // see this screen as the current one.
            updateScreenState(name, type, subType)
            return bundle
        }

        /**
         * When the state was last written by updateScreenState, a missing value comes back as an
         * empty string rather than null, so the key is present but empty. Passing the values back
         * through createScreenBundle stores them again, which moves the current screen into
         * previousScreenState.
         */
        private fun createScreenBundleBasedOnLatest(): Bundle {
            val lastKnownScreenState = FirebaseAnalyticsState.lastKnownScreenState

            val type = lastKnownScreenState?.screenType?.value
            val name = lastKnownScreenState?.screenName?.value
            val subtype = lastKnownScreenState?.screenSubType?.value

            return createScreenBundle(type, name, subtype)
        }

        /**
         * Each null argument falls back to the stored value. With name "home" and type "shop"
         * stored, updateLatest(type = "cart", subType = "x") stores name "home", type "cart" and
         * subtype "x".
         */
        private fun updateLatest(type: String? = null, name: String? = null, subType: String? = null) {
            val lastKnownScreenState = FirebaseAnalyticsState.lastKnownScreenState

            val finalName = name ?: lastKnownScreenState?.screenName?.value
            val finalType = type ?: lastKnownScreenState?.screenType?.value
            val finalSubType = subType ?: lastKnownScreenState?.screenSubType?.value

            updateScreenState(finalName, finalType, finalSubType)
        }

        /**
         * The current state moves into previousScreenState before the new one is set. Nulls become
         * empty strings, so the stored values are never null.
         */
        private fun updateScreenState(screenName: String?, screenType: String?, screenSubType: String?) {
            FirebaseAnalyticsState.previousScreenState = FirebaseAnalyticsState.lastKnownScreenState
            FirebaseAnalyticsState.lastKnownScreenState = object : FirebaseAnalyticsScreenTracking<LegacyScreenName, LegacyScreenType, LegacyScreenSubType> {
                override val screenName = LegacyScreenName(screenName ?: "")
                override val screenType = LegacyScreenType(screenType ?: "")
                override val screenSubType = LegacyScreenSubType(screenSubType ?: "")
            }
        }

        /**
         * event_nonint is false here, marking an interaction. Blank screen values are skipped,
         * which drops the empty strings that updateScreenState stores for nulls. A null label
         * leaves event_label out.
         */
        private fun createEventBundle(eventCategory: String, eventLabel: String?, eventAction: String): Bundle {
            val bundle = Bundle()
            bundle.putString(EVENT_CATEGORY, eventCategory)
            bundle.putString(EVENT_ACTION, eventAction)
            bundle.putBoolean(EVENT_NONINT, false)

            FirebaseAnalyticsState.lastKnownScreenState?.let { last ->
                if (last.screenType.value.isNotBlank()) { bundle.putString(SCREEN_TYPE, last.screenType.value) }
                if (last.screenName.value.isNotBlank()) { bundle.putString(SCREEN_NAME, last.screenName.value) }
                if (last.screenSubType.value.isNotBlank()) { bundle.putString(SCREEN_SUBTYPE, last.screenSubType.value) }
            }

            if (eventLabel != null) {
                bundle.putString(EVENT_LABEL, eventLabel)
            }
            return bundle
        }

        /**
         * Screen name and type are fixed to EXTERNAL and the subtype is empty. The stored screen
         * state is neither read nor changed.
         */
        private fun createOutsideBundle(category: String, action: String, label: String): Bundle {
            val bundle = Bundle()
            bundle.putString(EVENT_CATEGORY, category)
            bundle.putString(EVENT_ACTION, action)
            bundle.putString(EVENT_LABEL, label)
            bundle.putLong(EVENT_VALUE, 0L)
            bundle.putBoolean(EVENT_NONINT, false)
            bundle.putString(SCREEN_NAME, EXTERNAL)
            bundle.putString(SCREEN_TYPE, EXTERNAL)
            bundle.putString(SCREEN_SUBTYPE, "")
            return bundle
        }
    }

    /**
     * The list is resolved on the first logEvent call and cached. Koin must be running by then,
     * and interceptors registered later are never called.
     */
    private val interceptors: List<AnalyticsInterceptor> by lazy {
        getKoin().scopeRegistry.rootScope.getAll(AnalyticsInterceptor::class)
    }

    /**
     * extend runs after the default keys are set, so it can overwrite them. It runs before the
     * private trackScreen reads screen_name back, so a changed name also reaches setCurrentScreen.
     */
    @JvmOverloads
    fun trackScreen(
        activity: Activity,
        type: String,
        name: String,
        subType: String? = null,
        extend: (Bundle.() -> Unit)? = null
    ) {
        val bundle = createScreenBundle(type, name, subType)
        extend?.invoke(bundle)
        trackScreen(activity, bundle)
    }

    @JvmOverloads
    fun trackErrorScreen(activity: Activity, name: String, subType: String? = null) {
        val bundle = createScreenBundle(ERROR, name, subType)
        trackScreen(activity, bundle)
    }

    /**
     * Two updates of the state happen in a row: the first re-stores the old screen and the second
     * stores the merged one. So previousScreenState ends up with the old screen's values.
     */
    @JvmOverloads
    fun trackScreenBasedOnLatest(
        activity: Activity,
        subType: String,
        screenType: String?,
        screenName: String? = null,
        extend: (Bundle.() -> Unit)? = null
    ) {
        val bundle = createScreenBundleBasedOnLatest()
        bundle.putString(SCREEN_SUBTYPE, subType)
        // A null screenType puts a null under screen_type, which the private trackScreen reads
        // back as null.
        bundle.putString(SCREEN_TYPE, screenType)

        if (screenName != null) {
            bundle.putString(SCREEN_NAME, screenName)
            bundle.putString(EVENT_LABEL, screenName)
        }

        extend?.invoke(bundle)
        trackScreen(activity, bundle)
        // This runs after logging, so it only affects later events. A null name or type keeps
        // the stored value.
        updateLatest(type = screenType, name = screenName, subType = subType)
    }

    /**
     * The values are read before logEvent lowercases them, so the Crashlytics "page" key keeps its
     * original case. A missing subtype prints as null, as in "home (shop/null)". setCurrentScreen
     * gets the name with no class override.
     */
    private fun trackScreen(activity: Activity, bundle: Bundle) {
        val type = bundle.getString(SCREEN_TYPE)
        val name = bundle.getString(SCREEN_NAME)
        val subType = bundle.getString(SCREEN_SUBTYPE)

        instance.setCurrentScreen(activity, name, null)
        FirebaseCrashlytics.getInstance().setCustomKey("page", "$name ($type/$subType)")
        logEvent(APP_VIEW, bundle)
    }

    /**
     * Builds the same bundle as a screen view and still updates the stored screen state. It is
     * logged as APP_EVENT, with no setCurrentScreen call and no Crashlytics key.
     */
    @JvmOverloads
    fun trackScreenAsAppEvent(
        type: String,
        name: String,
        subType: String? = null,
        extend: (Bundle.() -> Unit)? = null
    ) {
        val bundle = createScreenBundle(type, name, subType)
        extend?.invoke(bundle)
        logEvent(APP_EVENT, bundle)
    }

    /**
     * The optional eventLabel comes before the required eventAction, so Kotlin callers who skip
     * the label must name eventAction.
     */
    @JvmOverloads
    fun trackEvent(
        eventCategory: String,
        eventLabel: String? = null,
        eventAction: String,
        eventName: String = APP_EVENT,
        extend: (Bundle.() -> Unit)? = null
    ) {
        val bundle = createEventBundle(eventCategory, eventLabel, eventAction)
        extend?.invoke(bundle)
        logEvent(eventName, bundle)
    }

    fun trackButtonClick(
        eventCategory: String,
        eventLabel: String? = null,
        eventAction: String,
        eventName: String = BUTTON_CLICK,
        extend: (Bundle.() -> Unit)? = null
    ) {
        val bundle = createEventBundle(eventCategory, eventLabel, eventAction)
        extend?.invoke(bundle)
        logEvent(eventName, bundle)
    }

    fun trackEventFromOutside(category: String, action: String, label: String) {
        val bundle = createOutsideBundle(category, action, label)
        logEvent(APP_EVENT, bundle)
    }

    /**
     * The caller's bundle is changed in place, and only String values are altered. The lowercased
     * event name goes to Firebase first, then to each interceptor in list order with the same
     * normalised bundle.
     */
    fun logEvent(eventType: String, eventBundle: Bundle) {
        // String values are lowercased and cut to the maximum value length before logging
        eventBundle.keySet().forEach { key ->
            val value = eventBundle[key]
            if (value is String) {
                eventBundle.putString(key, value.lowercase().take(MAX_VALUE_LENGTH))
            }
        }
        instance.logEvent(eventType.lowercase(), eventBundle)
        interceptors.forEach { listener ->
            listener.intercept(eventType.lowercase(), eventBundle)
        }
    }

    fun setUserProperty(property: String, value: String) {
        instance.setUserProperty(property, value)
    }

    fun unsetUserProperty(property: String) {
        // Passing null to Firebase clears the user property.
        instance.setUserProperty(property, null)
    }

    /**
     * Goes straight to Firebase with no parameters, so interceptors never see this event.
     */
    fun trackFirstOpen() {
        instance.logEvent(ANDROID_FIRST_OPEN, null)
    }

    /**
     * The version string is logged as given, without lowercasing or truncation.
     */
    fun trackAppUpdate(appVersion: String) {
        val data = Bundle().apply { putString(PREVIOUS_APP_VERSION, appVersion) }
        instance.logEvent(ANDROID_APP_UPDATE, data)
    }

    /**
     * event_value is a String here, whereas createOutsideBundle stores it as a Long.
     */
    fun createBoilerplateBundle() = Bundle().apply {
        putBoolean(EVENT_NONINT, false)
        putString(EVENT_VALUE, UNDEFINED)
    }

}

/**
 * The literal keys match SCREEN_NAME, SCREEN_TYPE and SCREEN_SUBTYPE. The stored screen state is
 * neither read nor changed, and the bundle is not logged.
 */
public fun FirebaseAnalyticsTracker.createScreenEventBundle(
    name: String,
    type: String,
    subType: String
): Bundle {
    return bundleOf(
        "screen_name" to name,
        "screen_type" to type,
        "screen_subtype" to subType,
    )
}

/**
 * Maps the ScreenTrackingData fields one to one onto the overload above.
 */
public fun FirebaseAnalyticsTracker.createScreenEventBundle(screenTrackingData: ScreenTrackingData): Bundle = createScreenEventBundle(
    name = screenTrackingData.screenName,
    type = screenTrackingData.screenType,
    subType = screenTrackingData.screenSubtype
)
