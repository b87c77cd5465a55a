/*
 * Logs events to Firebase and then passes them to every AnalyticsInterceptor in the Koin root
 * scope. trackScreen saves the screen as the last known state in the shared
 * FirebaseAnalyticsState. trackEvent uses that saved screen's values for events that have no
 * screen tracking of their own.
 */
package com.obdalio.base.firebase

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import org.koin.core.component.KoinComponent

class FirebaseAnalyticsAdapter(
    private val instance: FirebaseAnalytics,
    private val state: FirebaseAnalyticsState
) : KoinComponent {

    /**
     * Resolved once on first use, so interceptors registered after the first tracked event are
     * never called.
     */
    private val interceptors: List<AnalyticsInterceptor> by lazy {
        getKoin().scopeRegistry.rootScope.getAll()
    }

    fun <N : ScreenName, T : ScreenType, ST : ScreenSubType> trackEvent(
        analyticsEvent: AnalyticsEvent<N, T, ST>
    ) {
        val bundle: Bundle = analyticsEvent.getEventBasicBundle()
        val lastKnownScreenState: FirebaseAnalyticsScreenTracking<*, *, *>? = state.lastKnownScreenState
        val eventName: String = analyticsEvent.eventBasic.name.value.lowercase(Locale.ROOT)

        // This fallback is merged after the whole event bundle is built, so when it applies it
        // overwrites any screen keys that extras or extend had set.
        if (analyticsEvent.screenTracking == null && lastKnownScreenState != null) {
            bundle.putAll(lastKnownScreenState.screenValuesBundle)
        }

        // Each string value is cut to its first 100 characters; for example, a 130-character
        // search term keeps 100. Values of other types are left unchanged.
        bundle.keySet().forEach { key ->
            val value = bundle.get(key)
            if (value is String) {
                bundle.putString(key, value.take(100))
            }
        }

        instance.logEvent(eventName, bundle)
        // Interceptors get the same bundle instance that was logged, already truncated.
        interceptors.forEach {
            it.intercept(eventName, bundle)
        }
    }

    fun <N : ScreenName, T : ScreenType, ST : ScreenSubType> trackScreen(
        firebaseAnalyticsTracking: FirebaseAnalyticsScreenTracking<N, T, ST>
    ) {
        // The state must be updated here so that later trackEvent calls inherit this screen's
        // values.
        state.previousScreenState = state.lastKnownScreenState
        state.lastKnownScreenState = firebaseAnalyticsTracking

        val eventName: String = BaseEventName.Values.APP_VIEW.value
        // This bundle skips the 100-character truncation that trackEvent applies.
        val bundle: Bundle = Bundle()
            .withEventCategory(BaseEventCategory.Values.SCREEN_VIEW)
            .withEventAction(BaseEventAction.Values.SCREEN_VIEW)
            .withScreenName(firebaseAnalyticsTracking.screenName)
            .withEventLabel(firebaseAnalyticsTracking.screenName.value)
            .withScreenType(firebaseAnalyticsTracking.screenType)
            .withScreenSubType(firebaseAnalyticsTracking.screenSubType)
            .withInteractionEventValue()

        instance.logEvent(eventName, bundle)
        interceptors.forEach {
            it.intercept(eventName, bundle)
        }
    }
}
