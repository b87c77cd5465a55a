/*
 * Gives every subclass the ORDERS screen type and sub-type, so order screens only supply the
 * remaining tracking members.
 */
package com.obdalio.services.order.analytics

import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking

abstract class OrderAnalyticsScreenTracking : FirebaseAnalyticsScreenTracking<OrderScreenName, OrderScreenType, OrderScreenSubType> {

	override val screenType: OrderScreenType
		get() = OrderScreenType.ORDERS
	override val screenSubType: OrderScreenSubType
		get() = OrderScreenSubType.ORDERS
}
