/*
 * Generic tracker contract, parameterised by name, type and subtype kinds, whose default
 * trackScreen only forwards to the analytics tracker that the implementer supplies.
 */
package com.obdalio.base.firebase

public interface ScreenTracker<N: ScreenName, T: ScreenType, ST: ScreenSubType> {
    public val analyticsTracker: FirebaseAnalyticsScreenTracking<N, T, ST>

    public fun trackScreen() {
        analyticsTracker.trackScreen()
    }
}
