/*
 * Builds one analytics event's bundle by merging its sources in a fixed order: screen values,
 * label, component, category and action, a default non-interaction flag, then extras and the
 * extend lambda, so any later source overwrites a key set earlier.
 */
package com.obdalio.base.firebase

import android.os.Bundle

class AnalyticsEvent<N : ScreenName, T : ScreenType, ST : ScreenSubType>(
    val eventBasic: EventBasicData,
    private val component: BaseEventComponent? = null,
    private val eventLabel: String? = null,
    val screenTracking: FirebaseAnalyticsScreenTracking<N, T, ST>? = null,
    private val extras: Bundle? = null,
    private val extend: (Bundle.() -> Unit)? = null,
) {
    fun getEventBasicBundle(): Bundle {
        val bundle = Bundle()

        screenTracking?.let { bundle.putAll(it.screenValuesBundle) }
        eventLabel?.let { bundle.withEventLabel(it) }
        component?.let { bundle.withEventComponent(it) }
        eventBasic.getEventBundle()?.let { bundle.putAll(it) }

        // getInt returns the -1 default when the key is absent or not stored as an int, so a flag
        // already set as an int is kept; extras and extend still run afterwards and can replace
        // it.
        if (bundle.getInt(BaseAnalyticsKey.Values.EVENT_NONINT.value, -1) == -1) {
            bundle.withNonInteractionEventValue()
        }

        extras?.let { bundle.putAll(it) }
        extend?.invoke(bundle)

        return bundle
    }
}
