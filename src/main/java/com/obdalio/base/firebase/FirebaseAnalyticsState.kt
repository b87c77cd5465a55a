/*
 * Keeps the previous and latest tracked screens as mutable singleton state shared across the
 * process.
 */
package com.obdalio.base.firebase

object FirebaseAnalyticsState {

    /**
     * Null until assigned.
     */
    var previousScreenState: FirebaseAnalyticsScreenTracking<out ScreenName, out ScreenType, out ScreenSubType>? = null

    var lastKnownScreenState: FirebaseAnalyticsScreenTracking<out ScreenName, out ScreenType, out ScreenSubType>? = null
}
