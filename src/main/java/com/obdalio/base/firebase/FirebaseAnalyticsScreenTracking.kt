package com.obdalio.base.firebase

import android.os.Bundle
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * super simple interface that needs to be implemented by anything whose screen is tracked through [FirebaseAnalyticsAdapter]
 *
 */
interface FirebaseAnalyticsScreenTracking<out N : ScreenName, out T : ScreenType, out ST : ScreenSubType> :
    KoinComponent {

    val screenName: N
    val screenType: T
    val screenSubType: ST

    /**
     * Resolved from the implementer's own Koin scope when it has one, otherwise from the root
     * scope; the getter looks it up again on every access.
     */
    val adapter: FirebaseAnalyticsAdapter
        get() = (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope)
            .get()

    /**
     * Uses the same scope lookup as adapter.
     */
    val eventFactory: FirebaseAnalyticsEventFactory
        get() = (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope)
            .get()

    fun trackScreen() {
        adapter.trackScreen(this)
    }

    /**
     * A fresh Bundle is built on each read, so callers may add keys without affecting others.
     */
    val screenValuesBundle: Bundle
        get() = Bundle()
            .withScreenName(screenName)
            .withScreenType(screenType)
            .withScreenSubType(screenSubType)

    /**
     * tracks any general close button event, can implement/override if desired
     * @param eventLabel, the event label to use, uses [ScreenName.value] if not provided or null
     * @param component, the component to use for the event
     */
    fun trackClose(
        eventLabel: String? = null,
        component: BaseEventComponent = BaseEventComponent.Values.ICON,
        withInteraction: Boolean = false
    ) {
        this.adapter.trackEvent(
            eventFactory.createClickCloseEvent(
                screenTracking = this,
                eventLabel = eventLabel ?: this.screenName.value,
                component = component,
                withInteraction = withInteraction
            )
        )
    }
}
