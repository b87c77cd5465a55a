/*
 * Screen tracker for order screens that narrows its analyticsTracker to a chosen
 * OrderAnalyticsScreenTracking subtype.
 */
package com.obdalio.services.order.analytics

import com.obdalio.base.firebase.ScreenTracker

interface OrderScreenTracker<T : OrderAnalyticsScreenTracking> : ScreenTracker<OrderScreenName, OrderScreenType, OrderScreenSubType> {
	override val analyticsTracker: T
}
