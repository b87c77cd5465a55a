/*
 * Reports the My Jumbo screen view by handing itself to adapter.trackScreen. Its name, type and
 * subtype match MyJumboScreenTracking, so both describe one screen.
 */
package com.obdalio.myjumbo.analytics

import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.ScreenSubType
import com.obdalio.base.firebase.ScreenType
import com.obdalio.base.firebase.ScreenName

class MyJumboScreenTrackingHelper : FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType> {

    override val screenName = MyJumboScreenName.MY_JUMBO
    override val screenType = MyJumboScreenType.MY_JUMBO
    override val screenSubType = MyJumboScreenSubType.MY_JUMBO

    override fun trackScreen() {
        adapter.trackScreen(this)
    }
}
