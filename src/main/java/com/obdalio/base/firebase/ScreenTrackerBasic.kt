/*
 * Fixes ScreenTracker to the base name, type and subtype interfaces, and narrows the tracker
 * property to a concrete type T chosen by the implementer.
 */
package com.obdalio.base.firebase

public interface ScreenTrackerBasic<T : FirebaseAnalyticsScreenTrackingBasic> : ScreenTracker<ScreenName, ScreenType, ScreenSubType> {
    override val analyticsTracker: T
}
