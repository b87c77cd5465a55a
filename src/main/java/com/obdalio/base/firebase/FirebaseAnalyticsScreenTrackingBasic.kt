package com.obdalio.base.firebase

/**
 * basic "holder" implementation of [FirebaseAnalyticsScreenTracking] for the given screen name, type and sub type
 */
abstract class FirebaseAnalyticsScreenTrackingBasic(
    override val screenName: ScreenName,
    override val screenType: ScreenType,
    override val screenSubType: ScreenSubType
) : FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>
