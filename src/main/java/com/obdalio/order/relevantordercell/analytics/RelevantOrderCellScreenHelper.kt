/*
 * Binds the Firebase screen-tracking contract for the relevant-order cell to the base ScreenName,
 * ScreenType and ScreenSubType types.
 */
package com.obdalio.order.relevantordercell.analytics

import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.ScreenName
import com.obdalio.base.firebase.ScreenSubType
import com.obdalio.base.firebase.ScreenType

interface RelevantOrderCellScreenHelper : FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>
